/*
 * Button listener that hands a ScreenshotTask to the result screen on a hit and plays the button
 * sound right away.
 */
package com.cyviro.count_it.scene;

final class ScreenshotListener extends com.funzio.pure2D.l.a_2 {
	
	final ResultScreen screen;
	
	ScreenshotListener(ResultScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void a(boolean hit) {
		if (hit) {
			// The capture is not done here but handed over as a task through the screen's a().
			screen.a(new ScreenshotTask(this));
			screen.app.getSoundEngine().playSound(6);
		}
	}
}
