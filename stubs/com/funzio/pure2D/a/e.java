// Stand-in for the Pure2D engine (not rebuilt): a colour tween (a display object's tint or the scene background).
package com.funzio.pure2D.a;

import android.view.animation.Interpolator;

import com.funzio.pure2D.f.a_2;

public class e extends z {
    private a_2 from = new a_2(0xFFFFFFFF);
    private a_2 to = new a_2(0xFFFFFFFF);
    /** The colour handed to the target (the target keeps the reference). */
    private final a_2 current = new a_2(0xFFFFFFFF);

    public e(Interpolator interpolator) {
        super(interpolator);
    }

    /** Sets the colours without starting. */
    public void a(a_2 from, a_2 to) {
        this.from = new a_2(from);
        this.to = new a_2(to);
    }

    /** Starts from the target's current colour to that colour. */
    public void a(a_2 color) {
        final a_2 now = target == null ? null : target.getColor();
        a(now == null ? color : now, color);
        a();
    }

    @Override
    protected void apply(float v) {
        if (target != null) {
            current.r = from.r + (to.r - from.r) * v;
            current.g = from.g + (to.g - from.g) * v;
            current.b = from.b + (to.b - from.b) * v;
            current.alpha = from.alpha + (to.alpha - from.alpha) * v;
            target.setColor(current);
        }
    }
}
