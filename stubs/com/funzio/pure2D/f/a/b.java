// Stand-in for the Pure2D engine (not rebuilt): blend-function presets (there is no GL here; they are kept, not applied).
package com.funzio.pure2D.f.a;

public final class b {
    public static final b a = new b();
    public static final b e = new b();
    public static final b g = new b();

    private b() {
    }
}
