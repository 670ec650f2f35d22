package com.cyviro.pure2d.game.service.billing.util;

/**
 * Told how a purchase flow ended. The purchase is null unless the result is a success.
 */
public interface PurchaseFinishedListener {

    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
