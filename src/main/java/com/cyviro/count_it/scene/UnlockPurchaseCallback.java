/*
 * Handles the end of the unlock purchase. On success, it starts consuming the purchase, marks the
 * mode purchased, plays sound 12 and hands the screen its unlockTask. On failure, it shows the
 * transaction-failed toast, and when the response is 7 and a purchase is present, it starts
 * consuming that purchase as well.
 */
package com.cyviro.count_it.scene;

import com.cyviro.count_it.R;
import com.cyviro.pure2d.game.service.billing.util.BillingResult;
import com.cyviro.pure2d.game.service.billing.util.Purchase;
import com.cyviro.pure2d.game.service.billing.util.PurchaseFinishedListener;

final class UnlockPurchaseCallback implements PurchaseFinishedListener {
    final UnlockButtonListener unlockListener;
    
    UnlockPurchaseCallback(UnlockButtonListener unlockListener) {
        super();
        this.unlockListener = unlockListener;
    }
    
    @Override
    public final void onPurchaseFinished(BillingResult result, Purchase purchase) {
        if(result.isSuccess()) {
            this.unlockListener.screen.app.getBillingService().consumeAsync(purchase, new UnlockRecordCallback(this));
            // The mode is marked purchased right after the consume is started, without waiting for
            // it to finish.
            this.unlockListener.screen.mode.markPurchased();
            this.unlockListener.screen.app.getSoundEngine().playSound(12);
            this.unlockListener.screen.a(this.unlockListener.screen.unlockTask);
        }
        else {
            this.unlockListener.screen.app.showToast(R.string.transation_failed);
            // Both conditions must hold: a failed result with response 7 but no purchase only
            // shows the toast.
            if(result.response == 7 && purchase != null) {
                this.unlockListener.screen.app.getBillingService().consumeAsync(purchase, new UnlockRetryCallback(this));
            }
        }
    }
}
