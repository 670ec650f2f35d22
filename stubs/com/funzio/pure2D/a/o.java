// Stand-in for the Pure2D engine (not rebuilt): a turning tween (a full turn of the target each pass).
package com.funzio.pure2D.a;

import android.view.animation.Interpolator;

public class o extends z {

    public o(Interpolator interpolator) {
        super(interpolator);
    }

    /** Starts the turn from 0 to 360 degrees. */
    public void g() {
        a();
    }

    @Override
    protected void apply(float v) {
        if (target != null) {
            target.setRotation(360f * v);
        }
    }
}
