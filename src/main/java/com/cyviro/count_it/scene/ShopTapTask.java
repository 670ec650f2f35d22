/*
 * Deferred step that moves the shop panel to tab 1, the peek position, after a tap outside the
 * open panel.
 */
package com.cyviro.count_it.scene;

final class ShopTapTask implements Runnable {
	
	final ShopScreen screen;

	ShopTapTask(ShopScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void run() {
		this.screen.setTab(1);
	}
}
