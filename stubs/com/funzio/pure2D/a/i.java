// Stand-in for the Pure2D engine (not rebuilt): a move tween (position).
package com.funzio.pure2D.a;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class i extends z {
    private float fromX, fromY, toX, toY;

    public i(Interpolator interpolator) {
        super(interpolator);
    }

    /** Sets the path without starting. */
    public void a(float fromX, float fromY, float toX, float toY) {
        this.fromX = fromX;
        this.fromY = fromY;
        this.toX = toX;
        this.toY = toY;
    }

    /** Starts a move from (fromX, fromY) to (toX, toY). */
    public void b(float fromX, float fromY, float toX, float toY) {
        a(fromX, fromY, toX, toY);
        a();
    }

    /** Starts a move from the target's current position to (x, y). */
    public void b(float x, float y) {
        final PointF p = target == null ? new PointF(x, y) : target.getPosition();
        b(p.x, p.y, x, y);
    }

    @Override
    protected void apply(float v) {
        if (target != null) {
            target.setPosition(fromX + (toX - fromX) * v, fromY + (toY - fromY) * v);
        }
    }
}
