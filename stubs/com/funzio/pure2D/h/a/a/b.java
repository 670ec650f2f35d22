// Stand-in for the Pure2D engine (not rebuilt): a scalable entry of the UI configuration.
package com.funzio.pure2D.h.a.a;

public class b {
    private float scale = 1f;

    /** Scales the entry by a factor. */
    public void a(float factor) {
        scale *= factor;
    }
}
