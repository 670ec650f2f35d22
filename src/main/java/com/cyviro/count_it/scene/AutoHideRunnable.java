/*
 * Timed task that MessagePanel schedules when it opens, and that closes the panel if it is still
 * up.
 */
package com.cyviro.count_it.scene;

final class AutoHideRunnable implements Runnable {
	
	final MessagePanel panel;

	AutoHideRunnable(MessagePanel panel) {
		this.panel = panel;
	}

	@Override
	public final void run() {
		// auto hide panel
		if (this.panel.showing) {
			// The showing check keeps a panel that was already closed by hand from being dismissed
			// a second time.
			this.panel.dismiss();
		}
	}
}
