/*
 * Adds count dots built from the ui/dot sprite texture to a PageDots, one per loop pass. A zero or
 * negative count adds none.
 */
package com.cyviro.count_it.scene;

import com.funzio.pure2D.f.a.a.p;
import com.funzio.pure2D.i.f;
import com.funzio.pure2D.l.s;
import com.cyviro.count_it.assets.Paths;

public final class ProgressBarDots implements Runnable {
	final PageDots owner;
	final int count;

	public ProgressBarDots(PageDots progressBar, int countValue) {
		owner = progressBar;
		count = countValue;
	}

	@Override
	public final void run() {
		// get texture
		final p dotTexture = s.a().e.b(Paths.spriteAsset("ui/dot"));

		for (int i = 0; i < count; i++) {
			// create dots
			final f dot = new f();
			dot.a(dotTexture);
			dot.i();

			// add to container
			owner.a(dot);
			// Checked after adding: the dot gets 1.0 when owner.Q - 1 equals target, otherwise
			// 0.5.
			dot.c(owner.Q - 1 == owner.target ? 1.0f : 0.5f);
		}

	}
}
