/*
 * Carries one trade_id, which reads as an empty string rather than null until set.
 */
package com.cyberia.game.bean;

public class TradeSubmitSuccessInfo {

    private String trade_id = "";

    public String getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }
}
