// Stand-in for the Pure2D engine (not rebuilt): a typed list item renderer; lays its children out in a row.
package com.funzio.pure2D.c.a;

import com.funzio.pure2D.f_2;

public class b<T> extends com.funzio.pure2D.c.c implements c<T> {
    /** The bound data item (null = unbound). */
    public T ao;
    private int index = -1;
    private float gap;

    /** Sets the gap between the children of the row. */
    public void k(float gap) {
        this.gap = gap;
    }

    @Override
    public boolean a(int index, T data) {
        if (index == this.index && data == ao) {
            return false;
        }
        this.index = index;
        ao = data;
        return true;
    }

    @Override
    public boolean a(int deltaMs) {
        float x = 0;
        for (int n = 0; n < Q; n++) {
            final f_2 child = N.get(n);
            child.a(x, child.e_3.y);
            x += child.g.x + gap;
        }
        return super.a(deltaMs);
    }
}
