/*
 * Logout callbacks: success takes no data, and failure receives the error as a plain string.
 */
package com.cyberia.game.ui.manager.contract;

public interface OnLogoutListener {
    void logoutSuccess();

    void logoutError(String errorInfo);
}
