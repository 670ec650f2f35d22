/*
 * Consume callback used when a chapter purchase fails with response 7; it only stores its
 * listener.
 */
package com.cyviro.count_it.scene;

import com.cyviro.pure2d.game.service.billing.util.ConsumeFinishedListener;

final class UnlockChapterFailureListener implements ConsumeFinishedListener {
	final UnlockChapterPurchaseListener owner;

	UnlockChapterFailureListener(UnlockChapterPurchaseListener listener) {
		owner = listener;
	}
}
