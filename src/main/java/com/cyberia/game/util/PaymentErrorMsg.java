package com.cyberia.game.util;

/**
 * What a failed payment reports to OnPaymentListener.
 */
public class PaymentErrorMsg {
}
