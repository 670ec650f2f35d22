// Stand-in for the Pure2D engine (not rebuilt): a batch group (its children share one texture).
package com.funzio.pure2D.m;

import com.funzio.pure2D.n_2;

public class c extends com.funzio.pure2D.c.c implements n_2 {
    /** The shared texture. */
    private com.funzio.pure2D.f.a.a.p texture;

    /** Sets the shared texture. */
    public void a(com.funzio.pure2D.f.a.a.p texture) {
        this.texture = texture;
    }
}
