// Stand-in for the Pure2D engine (not rebuilt): a number tween that writes its value into a text (k.d) with a format.
package com.funzio.pure2D.a;

import android.view.animation.Interpolator;

public class p extends z {
    private String format = "%.0f";
    private float from, to;

    public p(Interpolator interpolator) {
        super(interpolator);
    }

    /** Sets the format of the value (default "%.0f"). */
    public void a(String format) {
        this.format = format;
    }

    /** Starts counting from one value to another. */
    public void a(float from, float to) {
        this.from = from;
        this.to = to;
        a();
    }

    @Override
    protected void apply(float v) {
        if (target instanceof com.funzio.pure2D.k.d) {
            ((com.funzio.pure2D.k.d) target).a(String.format(format, from + (to - from) * v));
        }
    }
}
