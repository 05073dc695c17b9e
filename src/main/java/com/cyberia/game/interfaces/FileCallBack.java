/*
 * Single-method callback passing one string, named email, to its implementer.
 */
package com.cyberia.game.interfaces;

public interface FileCallBack {

    void getCallBack(String email);
}
