/*
 * Single-method callback passing an int, named allmsgnums, to its implementer.
 */
package com.cyberia.game.interfaces;

public interface ShareCallBack {

    void getCallBack(int allmsgnums);
}
