/*
 * Declares no fields, so any content parsed into it is dropped.
 */
package com.cyberia.game.bean;

public class TypeSelectionInfo {
}
