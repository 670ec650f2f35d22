/*
 * Listener on the shop's equip slot frame that ignores the hit flag and, on its no-argument
 * callback, hands a ShopPageTask to the shop screen.
 */
package com.cyviro.count_it.scene;

final class ShopPageListener implements com.funzio.pure2D.l.n {
	
	final ShopScreen screen;
	
	ShopPageListener(ShopScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void a(boolean hit) {
		// Nothing
	}

	@Override
	public final void a() {
		// The page change is passed to the screen's a() as a task instead of running here.
		this.screen.a(new ShopPageTask(this));
	}

}
