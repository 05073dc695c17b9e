/*
 * Single-method callback delivering a classify id string to its implementer.
 */
package com.cyberia.game.interfaces;

public interface ClassifyIdCallBack  {


    void getCallBack(String classifyId);
}
