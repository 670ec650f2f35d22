/*
 * Deferred step that takes a finished floating text and puts it back into FloatingText.POOL.
 */
package com.cyviro.count_it.effects;

final class FloatingTextRecycler implements Runnable {
	
	final FloatingText text;
	
	FloatingTextRecycler(FloatingText text) {
		this.text = text;
	}

	@Override
	public final void run() {
		// u() runs before the text goes back into the pool, so a later obtain() never receives it
		// ahead of that call.
		text.u();
		// recycle it
		FloatingText.POOL.a(text);
	}
}
