/*
 * A tutorial popup loaded from its XML layout by instance(). Each show plays sound 14, the okay
 * button sends presses to TutorialOkayListener, and binding to a stage applies j(false) to the
 * wheel. i moves it with a decelerate curve from the top edge to the stored center point, at half
 * the width and 60% of the height. k moves it with an anticipate curve from that point down to the
 * scene height plus g.y.
 */
package com.cyviro.count_it.scene;

import android.graphics.PointF;

import com.funzio.pure2D.c.n;
import com.funzio.pure2D.k.d;
import com.funzio.pure2D.l.b;
import com.funzio.pure2D.l.s;
import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.CountItApplication;
import com.cyviro.count_it.R;

public class TutorialDialog extends BaseScreen {

	public static final int[] WHEEL_SLOTS = new int[] { 0, 0, 1 };

	private d textMessage;
	public n wheel;
	public int selected;
	private b btnOkay;

	public TutorialDialog() {
		super();

		aj = true;
	}

	public static TutorialDialog instance() {
		return (TutorialDialog) s.a().a(R.xml.pui_dialog_tutorial);
	}

	@Override
	public final void h(boolean immediate) {
		// Every show plays sound 14, not only the first.
		super.h(immediate);

		CountItApplication.getInstance().getSoundEngine().playSound(14);
	}

	@Override
	public final void a(s stage) {
		super.a(stage);

		textMessage = (d) a("txtMessage");

		wheel = (n) a("wheel");
		wheel.j(false);

		btnOkay = (b) a("btnOkay");
		btnOkay.a(new TutorialOkayListener(this));
	}

	@Override
	public final void i(boolean immediate) {
		if (x != null) {

			final PointF size = x.k();
			// Stored so k starts from the same point. A 720 by 1280 size gives (360,
			// 768).
			centerX = size.x * 0.5f;
			centerY = size.y * 0.6f;

			// set up the animation
			af.b();
			af.a(AppConstants.decelerateInterpolator);
			af.b(centerX, 0, centerX, centerY);
		}
	}

	@Override
	public final void k(boolean immediate) {
		// With no scene, k sets up no animation, just as i does.
		if (x != null) {

			// set up the animation
			af.b();
			af.a(AppConstants.anticipateInterpolator);
			af.b(centerX, centerY, centerX, x.k().y + g.y);
		}
	}
}
