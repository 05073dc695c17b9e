/*
 * Stores six int settings with one getter and one setter each and no other logic. Every field is a
 * primitive, so any value never set reads as 0, and setters accept any int without range checks.
 */
package com.cyberia.game.bean;

public class ApptionInfo {
    /**
     * No field depends on another, so calling one setter never changes what the other five getters
     * return.
     */
    private int config_pj, config_az, config_bd, config_xm, config_yyb, config_op;

    public int getConfig_az() {
        return config_az;
    }

    public int getConfig_bd() {
        return config_bd;
    }

    public int getConfig_op() {
        return config_op;
    }

    public int getConfig_pj() {
        return config_pj;
    }

    public int getConfig_xm() {
        return config_xm;
    }

    public int getConfig_yyb() {
        return config_yyb;
    }

    public void setConfig_az(int config_az) {
        this.config_az = config_az;
    }

    public void setConfig_bd(int config_bd) {
        this.config_bd = config_bd;
    }

    public void setConfig_op(int config_op) {
        this.config_op = config_op;
    }

    public void setConfig_pj(int config_pj) {
        this.config_pj = config_pj;
    }

    public void setConfig_xm(int config_xm) {
        this.config_xm = config_xm;
    }

    public void setConfig_yyb(int config_yyb) {
        this.config_yyb = config_yyb;
    }
}
