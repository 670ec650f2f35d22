package com.cyviro.count_it.scene;

import com.cyviro.count_it.screen.GameScreen;

final class ContinueRunnable implements Runnable {
	
	final ResultScreen screen;
	
	ContinueRunnable(ResultScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public final void run() {
		// Closes this screen first, then asks the level info to dismiss as well.
		screen.dismiss();
		screen.levelInfo.requestDismiss();
		((GameScreen) screen.app.gameScreen).playFeedback(6);
	}
}
