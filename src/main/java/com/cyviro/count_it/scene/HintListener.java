/*
 * Button listener that opens the current game mode's leaderboard and plays the button sound on a
 * hit.
 */
package com.cyviro.count_it.scene;

final class HintListener extends com.funzio.pure2D.l.a_2 {
	
	final ResultScreen screen;
	
	HintListener(ResultScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public final void a(boolean hit) {
		// Misses do nothing, so neither the leaderboard nor the sound fires.
		if (hit) {
			screen.app.currentMode.showLeaderboard();
			screen.app.getSoundEngine().playSound(6);
		}
	}
}
