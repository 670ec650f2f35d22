/*
 * Holds a layer reference and makes sure the floating text pool has instances to hand out before
 * any effect is shown.
 */
package com.cyviro.count_it.effects;

public final class EffectHolder {
	
	public final com.funzio.pure2D.m.c layer;

	public EffectHolder(com.funzio.pure2D.m.c layer) {
		this.layer = layer;

		// The pool is filled only when it is empty, so building a second holder while texts remain
		// pooled adds none, but one built after every pooled text was taken adds another 75.
		if (!FloatingText.hasPooled()) {
			FloatingText.fillPool();
		}
	}

}
