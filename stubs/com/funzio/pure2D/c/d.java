// Stand-in for the Pure2D engine (not rebuilt): a grid container; items sit in cells laid out by a g.c layout.
package com.funzio.pure2D.c;

import android.graphics.PointF;

import com.funzio.pure2D.f_2;

import java.util.HashMap;
import java.util.Map;

public class d<T extends f_2> extends c {
    private final com.funzio.pure2D.g.c<T> layout;
    private final Map<Long, T> cells = new HashMap<Long, T>();

    public d(com.funzio.pure2D.g.c<T> layout) {
        this.layout = layout;
    }

    /** Adds the item in cell (column, row). */
    public boolean a(T item, int column, int row) {
        final PointF at = layout.cellPosition(column, row);
        item.a(at.x, at.y);
        cells.put(key(column, row), item);
        return a(item);
    }

    /** The item in cell (column, row), or null. */
    public T a(int column, int row) {
        final T item = cells.get(key(column, row));
        return item != null && item.w == this ? item : null;
    }

    private static long key(int column, int row) {
        return ((long) column << 32) | (row & 0xFFFFFFFFL);
    }
}
