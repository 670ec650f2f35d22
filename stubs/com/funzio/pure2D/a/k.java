// Stand-in for the Pure2D engine (not rebuilt): a path tween (moves the target along a line of points, evenly in length).
package com.funzio.pure2D.a;

import android.graphics.PointF;

import java.util.List;

public class k extends z {
    private PointF[] points = new PointF[0];
    private float length;

    public k() {
        super(null);
    }

    /** Sets the points of the path. */
    public void a(List<PointF> path) {
        points = path.toArray(new PointF[0]);
        length = 0;
        for (int n = 1; n < points.length; n++) {
            length += PointF.length(points[n].x - points[n - 1].x, points[n].y - points[n - 1].y);
        }
    }

    /** The path's points. */
    public PointF[] f() {
        return points;
    }

    /** The path's total length. */
    public float g() {
        return length;
    }

    @Override
    protected void apply(float v) {
        if (target == null || points.length == 0) {
            return;
        }
        float left = length * v;
        for (int n = 1; n < points.length; n++) {
            final PointF a = points[n - 1], b = points[n];
            final float segment = PointF.length(b.x - a.x, b.y - a.y);
            if (left <= segment && segment > 0) {
                target.setPosition(a.x + (b.x - a.x) * left / segment, a.y + (b.y - a.y) * left / segment);
                return;
            }
            left -= segment;
        }
        final PointF last = points[points.length - 1];
        target.setPosition(last.x, last.y);
    }
}
