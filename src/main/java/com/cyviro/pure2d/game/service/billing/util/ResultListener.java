package com.cyviro.pure2d.game.service.billing.util;

/**
 * Told the result of the billing setup.
 */
public interface ResultListener {

    void onResult(BillingResult result);
}
