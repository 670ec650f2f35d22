package com.cyviro.count_it.scene;

final class DismissListener extends com.funzio.pure2D.l.a_2 {

	final ResultScreen screen;
	
	DismissListener(ResultScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public final void a(boolean hit) {
		// Opens the achievements on a hit, then plays the shared button feedback.
		if (hit) {
			screen.app.getGamesClient().showAchievements();
			screen.app.getSoundEngine().playSound(6);
		}
	}
}
