package com.cyviro.count_it.scene;

import com.funzio.pure2D.l.a_2;

final class TutorialOkayListener extends a_2 {
	final TutorialDialog owner;

	TutorialOkayListener(TutorialDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void a(boolean pressed) {
		// Only presses act; dismissal is requested before sound 10 plays.
		if (pressed) {
			owner.requestDismiss();

			// SFX
			owner.app.getSoundEngine().playSound(10);
		}
	}
}
