/*
 * Pooled particle burst that runs its own emitter and returns itself to a shared pool once the
 * emitter reports back. obtain() reuses a pooled instance or builds one, and ParticleBurstRecycler
 * puts it back later. There is no preload step, so the pool only holds bursts that have already
 * played.
 */
package com.cyviro.count_it.effects;

import com.funzio.pure2D.a.h;
import com.funzio.pure2D.a.m;
import com.funzio.pure2D.m.g;
import com.cyviro.count_it.AppConstants;

public final class ParticleBurst extends g implements com.funzio.pure2D.a.c, com.funzio.pure2D.n.e {

	/**
	 * Starts empty; instances enter it only through ParticleBurstRecycler.
	 */
	static final com.funzio.pure2D.n.a_2<ParticleBurst> POOL = new com.funzio.pure2D.n.a_2<ParticleBurst>(50);
	
	public m emitter = new m();
	
	public ParticleBurst() {
		i();
		emitter.b(10.0F * AppConstants.screenScale);
		// This instance listens to its own emitter, so the single-argument callback below fires
		// and recycling can happen.
		emitter.a((com.funzio.pure2D.a.c) this);
		a((h) emitter);
	}

	@Override
	public final void a(Object... obs) {}

	@Override
	public final void a(com.funzio.pure2D.a.b topic) {
		// recycle myself
		a(new ParticleBurstRecycler(this));
	}

	@Override
	public final void a(com.funzio.pure2D.a.b topic, float progress) {}

	public static ParticleBurst obtain() {
		// A null from the pool means none is free, and a new burst is built instead.
		ParticleBurst burst = ParticleBurst.POOL.a();
		if (burst == null) {
			burst = new ParticleBurst();
		}

		return burst;
	}
}
