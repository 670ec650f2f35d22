/*
 * Consume listener passed to consumeAsync on the failed-purchase path with response 7; it holds
 * the UnlockPurchaseCallback that created it.
 */
package com.cyviro.count_it.scene;

import com.cyviro.pure2d.game.service.billing.util.ConsumeFinishedListener;

final class UnlockRetryCallback implements ConsumeFinishedListener {
    final UnlockPurchaseCallback purchaseCallback;
    
    UnlockRetryCallback(UnlockPurchaseCallback purchaseCallback) {
        super();
        this.purchaseCallback = purchaseCallback;
    }
}
