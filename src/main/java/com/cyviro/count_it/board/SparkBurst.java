/*
 * A sprite with two children, burstEmitter and flashEmitter, which SlotView fills with go and
 * powerup images. burstAt calls b() on flashEmitter, then gives it a count and a delay, then calls
 * d(0). The sprite passes itself to flashEmitter, so the a(emitter) callback below runs c(1f) when
 * that emitter calls back. Calling b(false) also calls c() on both emitters.
 */
package com.cyviro.count_it.board;

import com.funzio.pure2D.a.q;
import com.cyviro.count_it.AppConstants;

// explode the spark and flash the cell
public final class SparkBurst extends com.funzio.pure2D.i.f implements com.funzio.pure2D.a.c {

    final com.funzio.pure2D.a.e burstEmitter;
    final q flashEmitter;

    public SparkBurst() {
        I();
        i();
        a(AppConstants.itemWidth * 0.5f, AppConstants.itemSize * 0.5f);

        final int lifeSpan = 1000;
        burstEmitter = new com.funzio.pure2D.a.e(null);
        burstEmitter.g(lifeSpan);
        burstEmitter.h(2);
        burstEmitter.i(-1);
        burstEmitter.a(SlotView.COLOR_RED, com.funzio.pure2D.f.a_2.d);
        a((com.funzio.pure2D.a.h) burstEmitter);

        flashEmitter = new q(null);
        flashEmitter.a(-1f, 1f, 1f, 1f);
        flashEmitter.g(100);
        flashEmitter.h(2);
        flashEmitter.a((com.funzio.pure2D.a.c) this);
        a((com.funzio.pure2D.a.h) flashEmitter);
    }

    @Override
    public final void b(final boolean show) {
        super.b(show);
        a_(show);
        if (!show) {
            burstEmitter.c();
            flashEmitter.c();
        }
    }

    public final void burstAt(final int delay, final int num) {
        flashEmitter.b();
        flashEmitter.i(num);
        flashEmitter.a(delay);
        flashEmitter.d(0);
    }

    @Override
    public final void a(com.funzio.pure2D.a.b emitter) {
        // The identity check ignores calls from any other emitter; burstEmitter is not given this
        // object here.
        if (emitter == flashEmitter) {
            c(1f);
        }
    }

    @Override
    public final void a(com.funzio.pure2D.a.b emitter, float progress) {
    }
}
