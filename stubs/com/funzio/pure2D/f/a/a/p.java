// Stand-in for the Pure2D engine (not rebuilt): a texture, known by its size only (no pixels are uploaded).
package com.funzio.pure2D.f.a.a;

import android.graphics.PointF;

public class p {
    public static boolean b_3;

    private final PointF size;

    p(float width, float height) {
        this.size = new PointF(width, height);
    }

    /** Size in pixels; (0, 0) while nothing is loaded. */
    public PointF b() {
        return size;
    }
}
