/*
 * Holds one string field, rebate, which is read as received.
 */
package com.cyberia.game.bean;

public class RebateSubmitResultInfo {

    private String rebate;

    public String getRebate() {
        return rebate;
    }
}
