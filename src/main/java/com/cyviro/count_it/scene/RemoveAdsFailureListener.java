/*
 * Consume callback passed when a remove-ads purchase fails with response 7; it only keeps its
 * listener.
 */
package com.cyviro.count_it.scene;

import com.cyviro.pure2d.game.service.billing.util.ConsumeFinishedListener;

final class RemoveAdsFailureListener implements ConsumeFinishedListener {
    final RemoveAdsPurchaseListener owner;

    RemoveAdsFailureListener(RemoveAdsPurchaseListener listener) {
        owner = listener;
    }
}
