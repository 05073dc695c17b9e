/*
 * Untyped listener: callBack receives an Object, so implementers must cast it.
 */
package com.cyberia.game.interfaces;

public interface OnCallBackListener {
    void callBack(Object obj);
}
