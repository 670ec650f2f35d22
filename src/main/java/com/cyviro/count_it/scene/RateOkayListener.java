/*
 * Okay choice of RateDialog: a press requests dismissal, stores review state 1, opens
 * AppConstants.appUrl through the application, then plays sound 6. Releases and the no-argument
 * a() do nothing.
 */
package com.cyviro.count_it.scene;

import com.funzio.pure2D.l.n;
import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.GameProgress;

final class RateOkayListener implements n {
	final RateDialog owner;

	RateOkayListener(RateDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void a() {
	}

	@Override
	public final void a(boolean pressed) {
		if (pressed) {
			owner.requestDismiss();
			// store
			((GameProgress) owner.app.preferences).setReviewState(1);

			// open the app link
			owner.app.openLink(AppConstants.appUrl);

			// SFX
			owner.app.getSoundEngine().playSound(6);
		}
	}
}
