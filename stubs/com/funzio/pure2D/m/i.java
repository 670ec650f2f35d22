// Stand-in for the Pure2D engine (not rebuilt): rows (n_2 batch groups) stacked from the top that scroll by themselves
// at a speed (negative = up), wrapping around when repeat is on.
package com.funzio.pure2D.m;

import com.funzio.pure2D.f_2;
import com.funzio.pure2D.n_2;

public class i extends com.funzio.pure2D.c.c {
    /** Units per ms. */
    private float speed;
    private boolean repeat;
    private float offset;

    /** Configuration the stand-in does not need. */
    public void I() {
    }

    /** Adds a row below the others. */
    public boolean a(n_2 row) {
        return a((f_2) row);
    }

    /** Whether rows that leave one end come back at the other. */
    public void d(boolean repeat) {
        this.repeat = repeat;
    }

    /** Configuration the stand-in does not need. */
    public void f(boolean unused) {
    }

    /** Sets the scrolling speed. */
    public void j(float speed) {
        this.speed = speed;
    }

    @Override
    public boolean a(int deltaMs) {
        float total = 0;
        for (int n = 0; n < Q; n++) {
            total += N.get(n).g.y;
        }
        offset += speed * deltaMs;
        if (repeat && total > 0) {
            offset %= total;
        }
        float y = 0;
        for (int n = 0; n < Q; n++) {
            final f_2 row = N.get(n);
            float at = y + offset;
            if (repeat && total > 0) {
                // keep every row within one turn starting just above the top
                at = ((at + row.g.y) % total + total) % total - row.g.y;
            }
            row.a(row.e_3.x, at);
            y += row.g.y;
        }
        return super.a(deltaMs);
    }
}
