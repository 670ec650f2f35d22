// Stand-in for the Pure2D engine (not rebuilt): the UI configuration the game hands to l.s.
package com.funzio.pure2D.l.a;

public class d {
    /** UI scale: XML positions and sizes are multiplied by it. */
    public float a = 1f;
    /** Font options. */
    public a_2[] c;
    /** Scalable entries (may be null). */
    public com.funzio.pure2D.h.a.a.b[] d;

    public d() {
    }
}
