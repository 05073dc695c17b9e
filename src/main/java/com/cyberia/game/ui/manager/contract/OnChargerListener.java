/*
 * Recharge result callbacks. The interface extends Serializable, and both the success and failure
 * callbacks report a balance as a double.
 */
package com.cyberia.game.ui.manager.contract;

import java.io.Serializable;

public interface OnChargerListener extends Serializable {
    /**
     * 充值状态-成功
     * */
    void chargerSuccess(double balance);
    /**
     * 充值状态-失败
     * */
    void chargerFail(String message, double balance);
}
