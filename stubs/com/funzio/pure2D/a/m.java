// Stand-in for the Pure2D engine (not rebuilt): a trajectory (thrown with a speed and an angle, pulled down by gravity).
package com.funzio.pure2D.a;

import android.graphics.PointF;

import com.funzio.pure2D.f_2;

public class m extends b {
    /** Pull, units per second squared (y grows down). */
    private float gravity;
    private float x0, y0, vx, vy;

    /** Sets the gravity. */
    public void b(float gravity) {
        this.gravity = gravity;
    }

    /** Throws the target from (x, y) at velocity units per second along angle radians. */
    public void b(float x, float y, float velocity, float angle) {
        x0 = x;
        y0 = y;
        vx = velocity * (float) Math.cos(angle);
        vy = velocity * (float) Math.sin(angle);
        a();
    }

    @Override
    protected boolean step(int time) {
        final float t = time / 1000f;
        final float x = x0 + vx * t;
        final float y = y0 + vy * t + 0.5f * gravity * t * t;
        if (target != null) {
            target.setPosition(x, y);
        }
        if (listener != null) {
            listener.a(this, time);
        }
        // The flight is over once the target has left the scene, or (with no scene) once it is
        // back down at the height it was thrown from.
        if (target instanceof f_2 && ((f_2) target).x != null) {
            final PointF size = ((f_2) target).x.k();
            final PointF at = ((f_2) target).v();
            return at.x < 0 || at.y < 0 || at.x > size.x || at.y > size.y;
        }
        return time > 0 && y >= y0;
    }

    @Override
    protected void end() {
    }
}
