// Stand-in for the Pure2D engine (not rebuilt): a font option of the UI configuration (its size is b * r).
package com.funzio.pure2D.l.a;

public class a_2 {
    /** Font id. */
    public final String a;
    /** Size in design units. */
    public float b;
    /** Scale. */
    public float r = 1f;

    public a_2(String id, float size) {
        this.a = id;
        this.b = size;
    }
}
