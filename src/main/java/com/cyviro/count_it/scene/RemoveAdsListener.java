/*
 * Consume callback for a successful remove-ads purchase; it only keeps the
 * RemoveAdsPurchaseListener reference.
 */
package com.cyviro.count_it.scene;

import com.cyviro.pure2d.game.service.billing.util.ConsumeFinishedListener;

final class RemoveAdsListener implements ConsumeFinishedListener {
    final RemoveAdsPurchaseListener owner;

    RemoveAdsListener(RemoveAdsPurchaseListener listener) {
        owner = listener;
    }
}
