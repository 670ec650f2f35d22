// Stand-in for the Pure2D engine (not rebuilt): a group that lays its children out in a row, step apart.
package com.funzio.pure2D.c;

public class e extends c {
    /** Length of the row. */
    private float length;
    /** Distance between two children. */
    private float step;
    private boolean centerAlong, centerAcross;

    /** Sets the length of the row. */
    public void a(float length) {
        this.length = length;
    }

    /** Sets the distance between two children. */
    public void l(float step) {
        this.step = step;
    }

    /** Centres the children along the row's length. */
    public void f(boolean center) {
        centerAlong = center;
    }

    /** Centres the children across the row (at half its height). */
    public void g(boolean center) {
        centerAcross = center;
    }

    @Override
    public boolean a(int deltaMs) {
        final float start = centerAlong ? (length - (Q - 1) * step) / 2 : 0;
        final float y = centerAcross ? g.y / 2 : 0;
        for (int i = 0; i < Q; i++) {
            N.get(i).a(start + i * step, y);
        }
        return super.a(deltaMs);
    }
}
