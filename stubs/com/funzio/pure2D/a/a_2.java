// Stand-in for the Pure2D engine (not rebuilt): an alpha tween.
package com.funzio.pure2D.a;

import android.view.animation.Interpolator;

public class a_2 extends z {
    private float from, to = 1f;

    public a_2(Interpolator interpolator) {
        super(interpolator);
    }

    /** Sets the alphas without starting. */
    public void a(float from, float to) {
        this.from = from;
        this.to = to;
    }

    @Override
    protected void apply(float v) {
        if (target != null) {
            target.setAlpha(from + (to - from) * v);
        }
    }
}
