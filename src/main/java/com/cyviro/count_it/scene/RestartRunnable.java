package com.cyviro.count_it.scene;

import com.cyviro.count_it.game.GameScene;

final class RestartRunnable implements Runnable {
	
	final ResultScreen screen;
	
	RestartRunnable(ResultScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public final void run() {
		// The result screen is dismissed first, then the scene goes back to its main page.
		screen.dismiss();
		((GameScene) screen.playScene.stage).pageManager.clear();
		screen.app.getSoundEngine().playSound(6);
	}
}
