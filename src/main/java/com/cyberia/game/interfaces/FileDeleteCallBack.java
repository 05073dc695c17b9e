/*
 * Single-method callback passing an int, named nums, to its implementer.
 */
package com.cyberia.game.interfaces;

public interface FileDeleteCallBack {

    void getCallBack(int nums);
}
