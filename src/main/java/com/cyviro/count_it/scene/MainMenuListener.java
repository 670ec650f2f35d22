package com.cyviro.count_it.scene;

import com.cyviro.count_it.activities.MainActivity;
import com.cyviro.count_it.game.GameScene;

final class MainMenuListener extends com.funzio.pure2D.l.a_2 {
	
	final ResultScreen screen;
	
	MainMenuListener(ResultScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void a(boolean hit) {
		// The scene's activity must be a MainActivity or the cast throws; feedback plays after
		// showOptions.
		if (hit) {
			((MainActivity) ((GameScene) screen.playScene.stage).activity).showOptions();
			screen.app.getSoundEngine().playSound(6);
		}
	}
}
