/*
 * Single-method callback passing a type string to its implementer.
 */
package com.cyberia.game.interfaces;

public interface CommentCallBack {

    void getCallBack(String type);
}
