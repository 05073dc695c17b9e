package com.cyberia.game.util;

/**
 * What a successful payment reports to OnPaymentListener.
 */
public class PaymentCallbackInfo {
}
