/*
 * Message panel with a game mode icon and label, description and hint texts. It starts hidden,
 * slides down from the top when shown and slides out below the bottom when hidden. Showing it
 * schedules AutoHideRunnable after 5000 ms, and the hide step cancels that pending task.
 */
package com.cyviro.count_it.scene;

import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.modes.GameMode;

public class MessagePanel extends BaseScreen {

	private Runnable autoHideTask = new AutoHideRunnable(this);

	/**
	 * Handle returned when the auto hide is scheduled, kept so the hide step can cancel the same
	 * task.
	 */
	private Runnable hideTask;

	public com.funzio.pure2D.i.a_2 iconGameMode;
	public com.funzio.pure2D.k.d labelText;
	public com.funzio.pure2D.k.d descText;
	public com.funzio.pure2D.k.d hintText;

	public GameMode gameMode;

	public MessagePanel() {
		// not shown on start
		d(false);
	}

	@Override
	public final void a(com.funzio.pure2D.l.s scene) {
		super.a(scene);
		this.iconGameMode = ((com.funzio.pure2D.i.a_2) a("iconGameMode"));
		this.labelText = ((com.funzio.pure2D.k.d) a("txtLabel"));
		this.descText = ((com.funzio.pure2D.k.d) a("txtDesc"));
		this.hintText = ((com.funzio.pure2D.k.d) a("txtHint"));
	}

	@Override
	public final void h(boolean previous) {
		super.h(previous);
		// schedule delay hide task
		if (this.x != null) {
			// The task runs 5000 ms after the show step unless the hide step cancels it first.
			this.hideTask = this.x.a(this.autoHideTask, 5000);
		}
	}

	@Override
	public final void j(boolean next) {
		// cancel pending auto hide
		if (this.x != null) {
			// Cancelling before super.j() keeps a pending auto hide from firing on a panel that is
			// already closing.
			this.x.b(this.hideTask);
		}
		super.j(next);
	}

	@Override
	public final void i(boolean next) {
		// Targets half the width and 60% of the height from x.k(): for 1080 by 1920 the panel ends
		// at (540, 1152) after starting at y 0.
		final float targetX = this.x.k().x * 0.5f;
		final float targetY = this.x.k().y * 0.6f;

		this.af.b();
		this.af
				.a(AppConstants.decelerateInterpolator);
		this.af.b(targetX, 0.0f, targetX, targetY);
	}

	@Override
	public final void k(boolean next) {
		if (w != null) {
			// do animation
			this.af.b();
			this.af
					.a(AppConstants.anticipateInterpolator);
			// The end y is x.k().y plus g.y, so the panel finishes fully below the lower edge
			// while keeping its current x.
			this.af.b(e_3.x,
					e_3.y, e_3.x,
					this.x.k().y + this.g.y);
		}
	}
}
