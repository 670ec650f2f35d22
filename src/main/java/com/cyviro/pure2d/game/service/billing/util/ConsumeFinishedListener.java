package com.cyviro.pure2d.game.service.billing.util;

/**
 * Told, on the thread that asked, how a consumption ended. Doing nothing is the default, so a
 * listener only keeps what it needs.
 */
public interface ConsumeFinishedListener {

    default void onConsumeFinished(Purchase purchase, BillingResult result) {
    }
}
