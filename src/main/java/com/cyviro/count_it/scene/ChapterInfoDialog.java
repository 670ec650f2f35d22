package com.cyviro.count_it.scene;

import android.view.MotionEvent;

import com.funzio.pure2D.k.d;
import com.funzio.pure2D.l.s;
import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.model.Level;

/**
 * Not cancelable; it closes itself through a timeout that h schedules.
 */
public class ChapterInfoDialog extends BaseScreen {
	public d textChapter, textLabel, textNumber, textHint;
	/**
	 * hideTask keeps the handle returned when h schedules timeoutTask, so j can pass it
	 * back.
	 */
	private Runnable timeoutTask = new ChapterInfoTimeout(this), hideTask;
	/** Set when the timeout ends while a popup covers the dialog; J then closes it. */
	boolean timedOut;

	public Level level;

	public ChapterInfoDialog() {
		super();
		aj = false;
	}

	@Override
	public final void a(s stage) {
		super.a(stage);
		textChapter = (d) a("txtChapter");
		textLabel = (d) a("txtLabel");
		textNumber = (d) a("txtNumber");
		textHint = (d) a("txtHint");
	}

	@Override
	public final void h(boolean immediate) {
		super.h(immediate);

		// Without x nothing is scheduled and no timeout fires.
		if (x != null) {
			// the first chapter stays longer on screen
			hideTask = x.a(timeoutTask, (level != null && level.number == 1) ? 5000 : 3000);
		}
	}

	@Override
	public final void j(boolean toggle) {
		if (x != null) {
			x.b(hideTask);
		}
		timedOut = false;
		super.j(toggle);
	}

	@Override
	public final void J() {
		super.J();
		// On top again: a timeout that ended under the popup closes it now.
		if (timedOut) {
			dismiss();
		}
	}

	@Override
	public final void i(boolean immediate) {
		// Centered horizontally, 60% down: a 720 by 1280 size gives (360, 768).
		final float targetX = x.k().x * 0.5f;
		final float targetY = x.k().y * 0.6f;

		// set up the animation
		af.b();
		af.a(AppConstants.decelerateInterpolator);
		af.b(targetX, 0, targetX, targetY);
	}

	@Override
	public final void k(boolean immediate) {
		// Requires level to be set, since level.isFree() is read without a null check.
		if (w != null) {
			// set up the animation
			af.b();
			af.a(level.isFree() ? AppConstants.decelerateInterpolator : AppConstants.anticipateInterpolator);
			af.b(e_3.x, e_3.y, e_3.x, x.k().y + g.y);
		}
	}

	@Override
	public final boolean K() {
		// Not cancelable: the back key leaves it in place until the timeout closes it.
		return true;
	}

	@Override
	public final boolean a(MotionEvent event) {
		// The base result is ignored; this always returns true.
		super.a(event);
		return true;
	}

}
