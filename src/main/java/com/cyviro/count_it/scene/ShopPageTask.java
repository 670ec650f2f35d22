/*
 * Decides what a tap on the equip slot does. While the play scene is idle it flips between the
 * peek and open tabs. While playing with an item in the slot, it equips that item.
 */
package com.cyviro.count_it.scene;

final class ShopPageTask implements Runnable {
	
	final ShopPageListener listener;

	ShopPageTask(ShopPageListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		if (this.listener.screen.playScene
				.isIdle()) {
			// Only tab 1 goes to 2; any other tab, including 2, 0 or 3, goes to 1.
			if (this.listener.screen.tab == 1) {
				this.listener.screen.setTab(2);
			} else {
				this.listener.screen.setTab(1);
			}
		} else if (this.listener.screen.playScene.isPlaying()
				&& this.listener.screen.equipItem.item != null) {
			// When the scene is neither idle nor playing, or the slot is empty, the tap does
			// nothing.
			ShopScreen.equipSelected(this.listener.screen);
		}
	}
}
