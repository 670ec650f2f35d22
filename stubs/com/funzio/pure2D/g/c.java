// Stand-in for the Pure2D engine (not rebuilt): the cell layout of a grid container (c.d).
package com.funzio.pure2D.g;

import android.graphics.PointF;

public class c<T> {
    /** Cell size. */
    final PointF cell = new PointF();
    /** Items stand at their cell's centre (else at its top-left corner). */
    boolean centered;

    /** Sets the cell size. */
    public void a(float width, float height) {
        cell.set(width, height);
    }

    /** Places items at the centres of their cells. */
    public void c() {
        centered = true;
    }

    /** Where the item of cell (column, row) stands. */
    public PointF cellPosition(int column, int row) {
        final float shift = centered ? 0.5f : 0f;
        return new PointF((column + shift) * cell.x, (row + shift) * cell.y);
    }
}
