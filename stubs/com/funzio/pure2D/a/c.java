// Stand-in for the Pure2D engine (not rebuilt): an animator listener.
package com.funzio.pure2D.a;

public interface c {
    /** The animator has ended by itself (or through c()). */
    void a(b animator);

    /** Every update while it runs; value = the (eased) progress for tweens. */
    void a(b animator, float value);
}
