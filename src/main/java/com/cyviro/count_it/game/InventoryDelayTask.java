/*
 * Deferred step that moves the scene's inventory dialog to tab 2, but only if the scene is still
 * idle (state 0) when it runs.
 */
package com.cyviro.count_it.game;

final class InventoryDelayTask implements Runnable {
	final LevelIntroListener listener;

	InventoryDelayTask(final LevelIntroListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		if (this.listener.scene.state == 0) {
			this.listener.scene.inventoryDialog.setTab(2);
		}
	}
}
