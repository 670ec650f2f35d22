/*
 * A Runnable that casts the tile's x to GameScene, shows the tile's level there, and plays sound
 * 10.
 */
package com.cyviro.count_it.chapter;

import com.cyviro.count_it.CountItApplication;
import com.cyviro.count_it.game.GameScene;

final class OpenLevelTask implements Runnable {

	private final LevelItemListener listener;

	OpenLevelTask(final LevelItemListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// When x is null, neither the level nor the sound is triggered.
		if (listener.item.x != null) {
			((GameScene) listener.item.x).showLevel(listener.item.level);

			CountItApplication.getInstance().getSoundEngine().playSound(10);
		}
	}
}
