/*
 * Login callbacks: success receives a LogincallBack, and failure receives a LoginErrorMsg holding
 * a code and a message.
 */
package com.cyberia.game.ui.manager.contract;

public interface OnLoginListener {
    void loginSuccess(LogincallBack logincallBack);


    void loginError(LoginErrorMsg msg);
}
