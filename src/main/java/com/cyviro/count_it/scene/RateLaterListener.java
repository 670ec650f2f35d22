/*
 * Later choice of RateDialog: a press requests dismissal and plays sound 6 without storing any
 * review state.
 */
package com.cyviro.count_it.scene;

import com.funzio.pure2D.l.n;

final class RateLaterListener implements n {
	final RateDialog owner;

	RateLaterListener(RateDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void a() {
	}

	@Override
	public final void a(boolean pressed) {
		if (pressed) {
			owner.requestDismiss();
			// SFX
			owner.app.getSoundEngine().playSound(6);
		}
	}
}
