/*
 * Holds a single constant, TYPE_COUNT, fixed at 1.
 */
package com.cyberia.game.api;

public class HostType {
    public static final int TYPE_COUNT = 1;

}
