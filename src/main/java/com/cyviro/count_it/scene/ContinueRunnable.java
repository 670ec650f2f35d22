package com.cyviro.count_it.scene;

final class ContinueRunnable implements Runnable {
	
	final ResultScreen screen;
	
	ContinueRunnable(ResultScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public final void run() {
		// Closes this screen first, then moves the play page on to the next level.
		screen.dismiss();
		screen.playScene.playNextLevel();
		screen.app.getSoundEngine().playSound(6);
	}
}
