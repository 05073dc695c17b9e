/*
 * Single-method callback delivering a whole GameInfo object to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.GameInfo;

public interface GameListCallBack {


    void getCallBack(GameInfo bean);
}
