// Stand-in for the Pure2D engine (not rebuilt): a wheel: its own (XML) children stacked one item height apart, scrolled by h(x, y).
package com.funzio.pure2D.c;

import com.funzio.pure2D.f_2;

public class n extends l<Object> {

    /** The item height (of its tallest child). */
    public float M() {
        float step = 0;
        for (int i = 0; i < Q; i++) {
            step = Math.max(step, N.get(i).g.y);
        }
        return step;
    }

    @Override
    void layout() {
        final float step = M();
        for (int i = 0; i < Q; i++) {
            final f_2 child = N.get(i);
            child.a(child.e_3.x, i * step - aG.y);
        }
    }
}
