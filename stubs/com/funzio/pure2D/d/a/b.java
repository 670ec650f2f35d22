// Stand-in for the Pure2D engine (not rebuilt): a motion trail: a line of points whose head is the object's
// position and whose other points follow the one before them.
package com.funzio.pure2D.d.a;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.funzio.pure2D.f_2;

public class b extends f_2 implements com.funzio.pure2D.n.e {
    /** The trail's points, head first (in the parent's coordinates). */
    public PointF[] points = new PointF[0];
    /** Share of the gap to the point before that a point covers each update. */
    private float follow = 0.5f;
    /** Points closer than this to the one before them stay put. */
    private float minLength;
    private float headWidth, tailWidth;
    private com.funzio.pure2D.f.a_2[] colors;
    private Interpolator interpolator;

    /** Sets the number of points. */
    public void b(int count) {
        points = new PointF[count];
        c(e_3);
    }

    /** Sets how far each point follows the one before it per update (0..1). */
    public void h(float follow) {
        this.follow = follow;
    }

    /** Sets the shortest segment that moves. */
    public void g(float minLength) {
        this.minLength = minLength;
    }

    /** Sets the stroke width at the head and at the tail. */
    public void j(float head, float tail) {
        headWidth = head;
        tailWidth = tail;
    }

    /** Sets the colours from head to tail. */
    public void a(com.funzio.pure2D.f.a_2[] colors) {
        this.colors = colors;
    }

    /** Sets how width and colour change from head to tail (null = linear). */
    public void a(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** Moves the head to p and gathers the whole trail there. */
    public void c(PointF p) {
        h(p.x, p.y);
    }

    /** Moves the head to (x, y) and gathers the whole trail there. */
    public void h(float x, float y) {
        a(x, y);
        for (int i = 0; i < points.length; i++) {
            points[i] = new PointF(x, y);
        }
    }

    /** Pool reset: the trail gathers at its head. */
    @Override
    public void a(Object... params) {
        c(e_3);
    }

    @Override
    public boolean a(int deltaMs) {
        if (points.length > 0) {
            points[0].set(e_3);
            for (int i = 1; i < points.length; i++) {
                final PointF to = points[i - 1], p = points[i];
                if (PointF.length(to.x - p.x, to.y - p.y) > minLength) {
                    p.offset((to.x - p.x) * follow, (to.y - p.y) * follow);
                }
            }
        }
        return super.a(deltaMs);
    }
}
