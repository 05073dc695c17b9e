/*
 * Single-method callback passing one string, named allmsgnums, to its implementer.
 */
package com.cyberia.game.interfaces;

public interface UpdateImageCallBack {

    void getCallBack(String allmsgnums);
}
