/*
 * Holds a username, password, login time and sign as public fields. They are set through the
 * four-argument constructor, or one by one after the no-argument constructor. toString prints all
 * four fields.
 */
package com.cyberia.game.ui.manager.contract;

/**
 * 登陆信息回调
 *
 */

public class LogincallBack {
    public String username;
    public String pwd;
    public long logintime;
    public String sign;

    public LogincallBack() {
    }

    @Override
    public String toString() {
        return "LogincallBack [username=" + username + ", pwd=" + pwd
                + ", logintime=" + logintime + ", sign=" + sign + "]";
    }

    public LogincallBack(String username, String pwd, long logintime, String sign) {
        this.username = username;
        this.pwd = pwd;
        this.logintime = logintime;
        this.sign = sign;
    }

}
