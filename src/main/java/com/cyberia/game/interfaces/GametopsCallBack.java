/*
 * Callback passing five strings: three ids plus label and fllabel.
 */
package com.cyberia.game.interfaces;

public interface GametopsCallBack {

    void getCallBack(String id1, String id2, String id3,String label,String fllabel);
}
