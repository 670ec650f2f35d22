/*
 * Starts a new turn on the scene's grid, passing true, when the timed effect it listens to
 * finishes.
 */
package com.cyviro.count_it.game;

import com.cyviro.count_it.effect.TimedEffectListener;

final class GameGridListener implements TimedEffectListener {
	final PlayScene scene;

	GameGridListener(final PlayScene scene) {
		this.scene = scene;
	}

	@Override
	public final void onFinished() {
		this.scene.grid.startTurn(true);
	}
}
