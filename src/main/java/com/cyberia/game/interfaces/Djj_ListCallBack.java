/*
 * Single-method callback passing an int id to its implementer.
 */
package com.cyberia.game.interfaces;

public interface Djj_ListCallBack  {


    void getCallBack(int  id);
}
