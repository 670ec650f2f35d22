package com.cyviro.count_it.scene;

import com.cyviro.count_it.screen.GameScreen;

final class ContinueRunnable implements Runnable {
	
	final ResultScreen screen;
	
	ContinueRunnable(ResultScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public final void run() {
		// Closes this screen first, then moves the level info on to the next level.
		screen.dismiss();
		screen.playScene.playNextLevel();
		screen.app.getRenderEngine().playSound(6);
	}
}
