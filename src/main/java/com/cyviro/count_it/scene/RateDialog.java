package com.cyviro.count_it.scene;

import com.funzio.pure2D.l.b;
import com.funzio.pure2D.l.s;

/**
 * Three choices; each dismisses and plays sound 6, and Okay and Never store a review state.
 */
public class RateDialog extends BaseScreen {

	public RateDialog() {
		super();
		aj = true;
	}

	@Override
	public final void a(s stage) {
		super.a(stage);

		((b) a("btnOkay")).a(new RateOkayListener(this));
		((b) a("btnLater")).a(new RateLaterListener(this));
		((b) a("btnNever")).a(new RateNeverListener(this));
	}
}
