/*
 * A sprite that owns one child in the emitter field, and highlight drives both. With pop it calls
 * b(true), then calls d(0) on the child when play is true, or c(1f) when play is false. Without
 * pop it calls b(false). The b override passes the same flag on to a_. SlotView uses it over tiles
 * that hold a value.
 */
package com.cyviro.count_it.board;

import com.funzio.pure2D.a.q;
import com.cyviro.count_it.AppConstants;

// highlight that pops in over a locked tile
public final class GlowSprite extends com.funzio.pure2D.i.f {
    private final q emitter;

    public GlowSprite() {
        I();
        f(0.75f);
        e(AppConstants.itemWidth, AppConstants.itemSize);
        a(g.x * 0.5f, g.y * 0.5f);
        b(false);

        i();
        a(com.funzio.pure2D.f.a.b.a);

        emitter = new q(com.funzio.pure2D.h.a.a_2.f);
        emitter.g(400);
        emitter.a(0.1f, 0.1f, 1.0f, 1.0f);
        a(emitter);
    }

    @Override
    public final void b(final boolean show) {
        super.b(show);
        a_(show);
    }

    public final void highlight(boolean pop, boolean play) {
        emitter.b();
        if (pop) {
            b(true);
            if (play) {
                emitter.d(0);
            } else {
                c(1f);
            }
        } else {
            b(false);
        }
    }
}
