/*
 * Single-method callback delivering one GameInfo.GameListBean entry to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.GameInfo;

public interface GameInfoCallBack {

    void getCallBack(GameInfo.GameListBean bean);
}
