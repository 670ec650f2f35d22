package com.cyviro.pure2d.game.service.billing.util;

import android.os.Handler;

import java.util.List;

/**
 * Consumes purchases on a worker thread, ends the helper's async operation, and tells the
 * listener through the handler (the first purchase and its result).
 */
public final class ConsumeTask implements Runnable {

    final BillingHelper helper;
    final List<Purchase> purchases;
    final ConsumeFinishedListener listener;
    final Handler handler;

    public ConsumeTask(BillingHelper helper, List<Purchase> purchases, ConsumeFinishedListener listener, Handler handler) {
        this.helper = helper;
        this.purchases = purchases;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        BillingResult first = null;
        for (Purchase purchase : purchases) {
            BillingResult result;
            try {
                result = helper.consume(purchase);
            } catch (Exception e) {
                result = new BillingResult(-1008, "Error consuming: " + e);
            }
            if (first == null) {
                first = result;
            }
        }
        helper.flagEndAsync();

        if (!helper.disposed && listener != null && first != null) {
            final Purchase purchase = purchases.get(0);
            final BillingResult result = first;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onConsumeFinished(purchase, result);
                }
            });
        }
    }
}
