/*
 * Consume listener passed to consumeAsync after a successful unlock purchase; it holds the
 * UnlockPurchaseCallback that created it.
 */
package com.cyviro.count_it.scene;

import com.cyviro.pure2d.game.service.billing.util.ConsumeFinishedListener;

final class UnlockRecordCallback implements ConsumeFinishedListener {
    final UnlockPurchaseCallback purchaseCallback;
    
    UnlockRecordCallback(UnlockPurchaseCallback purchaseCallback) {
        super();
        this.purchaseCallback = purchaseCallback;
    }
}
