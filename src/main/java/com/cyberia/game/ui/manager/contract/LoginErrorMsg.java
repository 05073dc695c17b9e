/*
 * Plain holder that pairs an integer error code with a message. Both fields are public and
 * mutable.
 */
package com.cyberia.game.ui.manager.contract;

public class LoginErrorMsg {

    public int code;
    public String msg;
    public LoginErrorMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

}
