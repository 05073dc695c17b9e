/*
 * Argument-free callback; implementers receive no data, only the call itself.
 */
package com.cyberia.game.interfaces;

public interface CommonCallBack {

    void getCallBack();
}
