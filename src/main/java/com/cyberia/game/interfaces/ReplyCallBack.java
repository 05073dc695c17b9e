/*
 * Single-method callback passing an int flag to its implementer.
 */
package com.cyberia.game.interfaces;

public interface ReplyCallBack {


    void getCallBack(int flag);
}
