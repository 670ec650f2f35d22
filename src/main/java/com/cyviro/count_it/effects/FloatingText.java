/*
 * Pooled floating text effect that runs its own emitter and returns itself to a shared pool once
 * the emitter reports back through the single-argument callback. obtain() takes an instance from
 * the pool or builds a new one, and FloatingTextRecycler puts finished ones back. fillPool() and
 * hasPooled() let EffectHolder preload the pool once.
 */
package com.cyviro.count_it.effects;

import com.funzio.pure2D.a.h;
import com.funzio.pure2D.a.m;
import com.cyviro.count_it.AppConstants;

public final class FloatingText extends com.funzio.pure2D.d.a.b implements com.funzio.pure2D.a.c, com.funzio.pure2D.n.e {
	
	/**
	 * Shared across all instances; 75 matches the count added by fillPool().
	 */
	static final com.funzio.pure2D.n.a_2<FloatingText> POOL = new com.funzio.pure2D.n.a_2<FloatingText>(75);
	
	private static final com.funzio.pure2D.f.a_2 colorOrange = new com.funzio.pure2D.f.a_2(0xFFFF6600);
	private static final com.funzio.pure2D.f.a_2 colorYellow = new com.funzio.pure2D.f.a_2(0x00FFFF00);
	
	public m emitter = new m();
	
	public FloatingText() {
		b(5);
		h(0.25f);
		// Both values scale with AppConstants.screenScale, so the effect keeps the same look on
		// every screen density.
		j(15f * AppConstants.screenScale, 6f * AppConstants.screenScale);
		a(new com.funzio.pure2D.f.a_2[] { colorOrange, colorYellow });
		emitter.b(10f * AppConstants.screenScale);
		// Registering this instance as the emitter's listener is what lets the callbacks below
		// fire and the text get recycled.
		emitter.a((com.funzio.pure2D.a.c) this);
		a((h) emitter);
	}

	@Override
	public final void a(com.funzio.pure2D.a.b topic, float progress) {}

	@Override
	public final void a(com.funzio.pure2D.a.b topic) {
		// recycle myself
		a(new FloatingTextRecycler(this));
	}
	
	public static FloatingText obtain() {
		// The pool's a() yields null when it has nothing stored, and then a new instance is built;
		// a burst of many texts can therefore grow the number of live instances past 75.
		FloatingText text = FloatingText.POOL.a();
		if (text == null) {
			text = new FloatingText();
		}

		return text;
	}

	/**
	 * Adds 75 new instances on each call and does not check what is already pooled; EffectHolder
	 * only calls it when hasPooled() is false.
	 */
	public static int fillPool() {
		final int COUNT = 75;
		for (int i = 0; i < COUNT; i++) {
			FloatingText.POOL.a(new FloatingText());
		}
	
		return COUNT;
	}

	/**
	 * True while at least one instance is stored in the pool's backing collection.
	 */
	public static boolean hasPooled() {
		return FloatingText.POOL.a.size() > 0;
	}

}
