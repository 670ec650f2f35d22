package com.cyviro.count_it.scene;

final class ShowOverlayListener extends com.funzio.pure2D.l.a_2 {
	
	final ResultScreen screen;
	
	ShowOverlayListener(ResultScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public final void a(boolean hit) {
		// On a hit, the screen's existing nextTask is handed over; no new runnable is created.
		if (hit) {
			screen.a(screen.nextTask);
		}
	}
}
