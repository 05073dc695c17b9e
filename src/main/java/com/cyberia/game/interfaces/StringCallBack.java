/*
 * Single-method callback passing one string, named jsonStr, to its implementer.
 */
package com.cyberia.game.interfaces;

public interface StringCallBack {

    void getCallBack(String jsonStr);
}
