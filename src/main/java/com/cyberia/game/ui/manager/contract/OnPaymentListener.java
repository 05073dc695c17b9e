/*
 * Payment callbacks: success receives a PaymentCallbackInfo and failure a PaymentErrorMsg, both
 * from the util package.
 */
package com.cyberia.game.ui.manager.contract;

import com.cyberia.game.util.PaymentCallbackInfo;
import com.cyberia.game.util.PaymentErrorMsg;

/**
 * 回调处理
 */

public interface OnPaymentListener {
    void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo);

    void paymentError(PaymentErrorMsg msg);
}
