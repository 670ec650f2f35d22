package com.cyviro.count_it.scene;

final class ShowPanelListener extends com.funzio.pure2D.l.a_2 {
	
	final ResultScreen screen;
	
	ShowPanelListener(ResultScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void a(boolean hit) {
		// Only a hit returns to the menu; misses are ignored.
		if (hit) {
			screen.scheduleMenu();
		}
	}
}
