package com.cyviro.count_it.scene;

import com.cyviro.count_it.game.GameScene;
import com.cyviro.count_it.screen.GameScreen;

final class RestartRunnable implements Runnable {
	
	final ResultScreen screen;
	
	RestartRunnable(ResultScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public final void run() {
		// The result screen is dismissed first, then the same levelInfo is restarted.
		screen.dismiss();
		((GameScene) screen.levelInfo.gameScene).levelController.start(screen.levelInfo);
		((GameScreen) screen.app.gameScreen).playFeedback(6);
	}
}
