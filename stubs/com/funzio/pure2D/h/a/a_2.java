// Stand-in for the Pure2D engine (not rebuilt): interpolator presets.
package com.funzio.pure2D.h.a;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

public final class a_2 {
    public static final Interpolator f = new OvershootInterpolator();
    public static final Interpolator h = new DecelerateInterpolator();

    private a_2() {
    }
}
