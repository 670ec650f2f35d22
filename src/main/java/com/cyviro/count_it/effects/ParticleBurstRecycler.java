/*
 * Deferred step that takes a finished particle burst and puts it back into ParticleBurst.POOL.
 */
package com.cyviro.count_it.effects;

final class ParticleBurstRecycler implements Runnable {

	final ParticleBurst burst;
	
	ParticleBurstRecycler(ParticleBurst burst) {
		this.burst = burst;
	}
	
	@Override
	public final void run() {
		// Called before the burst goes back into the pool, so obtain() cannot hand it out first.
		burst.u();
		ParticleBurst.POOL.a(burst);
	}
}
