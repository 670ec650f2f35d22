/*
 * Receives the chapter purchase result. On success it consumes the purchase, marks the chapter
 * purchased, plays sound 12 and hands the dialog's unlockTask to a(...). On failure it shows the
 * failure toast and, for response 7 with a purchase present, consumes that purchase too.
 */
package com.cyviro.count_it.scene;

import com.cyviro.count_it.R;
import com.cyviro.pure2d.game.service.billing.util.BillingResult;
import com.cyviro.pure2d.game.service.billing.util.Purchase;
import com.cyviro.pure2d.game.service.billing.util.PurchaseFinishedListener;

final class UnlockChapterPurchaseListener implements PurchaseFinishedListener {
	final UnlockChapterClick owner;

	UnlockChapterPurchaseListener(UnlockChapterClick click) {
		owner = click;
	}

	@Override
	public final void onPurchaseFinished(BillingResult result, final Purchase purchase) {
		// consumeAsync is started before the chapter is stored, and the code does not wait for its
		// callback.
		if (result.isSuccess()) {

			// consume
			owner.owner.app.getBillingService().consumeAsync(purchase, new UnlockChapterConsumeListener(this));

			// store
			owner.owner.chapter.purchase();

			// SFX
			owner.owner.app.getSoundEngine().playSound(12);

			// unlock
			owner.owner.a(owner.owner.unlockTask);
		} else {
			// pop up error
			owner.owner.app.showToast(R.string.transation_failed);

			// response 7: item already owned
			if (result.response == 7 && purchase != null) {
				// consume
				owner.owner.app.getBillingService().consumeAsync(purchase, new UnlockChapterFailureListener(this));
			}
		}
	}
}
