/*
 * Single-method callback delivering a TradeInfo object to its implementer.
 */
package com.cyberia.game.interfaces;

import com.cyberia.game.bean.TradeInfo;

public interface TradeInfoCallBack {

    void getCallBack(TradeInfo tradeInfo);
}
