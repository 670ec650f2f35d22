// Stand-in for the Pure2D engine (not rebuilt): a scale tween (from 0 to 1 unless told otherwise).
package com.funzio.pure2D.a;

import android.view.animation.Interpolator;

public class q extends z {
    private float fromX, fromY, toX = 1f, toY = 1f;

    public q(Interpolator interpolator) {
        super(interpolator);
    }

    /** Sets the scales without starting. */
    public void a(float fromX, float fromY, float toX, float toY) {
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    /** (Re)starts with the values set. */
    public void f() {
        a();
    }

    @Override
    protected void apply(float v) {
        if (target != null) {
            target.setScale(fromX + (toX - fromX) * v, fromY + (toY - fromY) * v);
        }
    }
}
