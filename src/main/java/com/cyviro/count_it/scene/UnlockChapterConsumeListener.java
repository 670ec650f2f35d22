/*
 * Consume callback for a successful chapter purchase; it only keeps its
 * UnlockChapterPurchaseListener.
 */
package com.cyviro.count_it.scene;

import com.cyviro.pure2d.game.service.billing.util.ConsumeFinishedListener;

final class UnlockChapterConsumeListener implements ConsumeFinishedListener {
	final UnlockChapterPurchaseListener owner;

	UnlockChapterConsumeListener(UnlockChapterPurchaseListener listener) {
		owner = listener;
	}
}
