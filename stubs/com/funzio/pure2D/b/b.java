// Stand-in for the Pure2D engine (not rebuilt): one named frame of a clip (its size only; no pixels).
package com.funzio.pure2D.b;

import android.graphics.PointF;

public class b {
    private final String name;
    private final PointF size;

    public b(String name, float width, float height) {
        this.name = name;
        this.size = new PointF(width, height);
    }

    public String getName() {
        return name;
    }

    public PointF getSize() {
        return size;
    }
}
