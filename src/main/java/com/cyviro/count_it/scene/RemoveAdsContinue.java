package com.cyviro.count_it.scene;

import com.funzio.pure2D.l.a_2;

final class RemoveAdsContinue extends a_2 {
	final RemoveAdsDialog owner;

	RemoveAdsContinue(RemoveAdsDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void a(boolean pressed) {
		// Only presses act; closing goes through RemoveAdsDismiss, and sound 10 plays
		// immediately.
		if (pressed) {
			// close the dialog
			owner.a(new RemoveAdsDismiss(this));

			// SFX
			owner.app.getSoundEngine().playSound(10);
		}
	}
}
