/*
 * Single-method callback passing nums as a String, not a number.
 */
package com.cyberia.game.interfaces;

public interface GiftCallBack {

    void getCallBack(String nums);
}
