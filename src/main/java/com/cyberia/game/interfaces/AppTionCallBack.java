/*
 * Single-method callback passing an int type value to its implementer.
 */
package com.cyberia.game.interfaces;

public interface AppTionCallBack {

    void getCallBack( int type);
}
