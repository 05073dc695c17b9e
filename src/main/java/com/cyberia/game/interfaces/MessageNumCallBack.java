/*
 * Single-method callback passing the allmsgnums value as a String.
 */
package com.cyberia.game.interfaces;

public interface MessageNumCallBack {

    void getCallBack(String allmsgnums);
}
