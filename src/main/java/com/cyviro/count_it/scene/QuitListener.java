/*
 * Button listener that asks the game scene for its login flow and then plays the button sound.
 */
package com.cyviro.count_it.scene;

import com.cyviro.count_it.game.GameScene;

final class QuitListener extends com.funzio.pure2D.l.a_2 {
	
	final ResultScreen screen;
	
	QuitListener(ResultScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void a(boolean hit) {
		// The play scene's stage must be a GameScene, or the cast throws; misses do nothing.
		if (hit) {
			((GameScene) screen.playScene.stage).requestFacebookLogin();
			screen.app.getSoundEngine().playSound(6);
		}
	}
}
