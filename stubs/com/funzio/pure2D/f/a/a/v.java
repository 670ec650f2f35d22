// Stand-in for the Pure2D engine (not rebuilt): text/texture options.
package com.funzio.pure2D.f.a.a;

import android.graphics.Typeface;

public class v {
    private static final v shared = new v();

    public int d;
    private Typeface typeface = Typeface.DEFAULT;

    public static v a() {
        return shared;
    }

    public void a(Typeface value) {
        typeface = value;
    }

    public Typeface c() {
        return typeface;
    }
}
