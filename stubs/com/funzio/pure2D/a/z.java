// Stand-in for the Pure2D engine (not rebuilt): the tween base (duration, interpolator, loop mode and count).
package com.funzio.pure2D.a;

import android.view.animation.Interpolator;

public abstract class z extends b {
    protected Interpolator interpolator;
    protected int duration = 1000;
    /** 0 none, 1 repeat, 2 ping-pong. */
    protected int loopMode;
    /** Loops after the first pass; -1 forever. */
    protected int loopCount = -1;

    protected z(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** Sets the easing (null = linear). */
    public void a(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** Sets the duration, ms. */
    public void g(int durationMs) {
        duration = durationMs;
    }

    public int h() {
        return duration;
    }

    /** Sets the loop mode: 0 none, 1 repeat, 2 ping-pong. */
    public void h(int mode) {
        loopMode = mode;
    }

    /** Sets the number of loops after the first pass (-1 forever). */
    public void i(int count) {
        loopCount = count;
    }

    @Override
    protected boolean step(int time) {
        final int passes = loopMode == 0 ? 1 : loopCount < 0 ? Integer.MAX_VALUE : loopCount + 1;
        int pass = duration <= 0 ? passes : time / duration;
        float fraction = duration <= 0 ? 1f : (time % duration) / (float) duration;
        final boolean done = pass >= passes;
        if (done) {
            pass = passes - 1;
            fraction = 1f;
        }
        if (loopMode == 2 && pass % 2 == 1) {
            fraction = 1f - fraction;
        }
        final float value = ease(fraction);
        apply(value);
        if (listener != null) {
            listener.a(this, value);
        }
        return done;
    }

    @Override
    protected void end() {
        apply(ease(1f));
    }

    private float ease(float fraction) {
        return interpolator == null ? fraction : interpolator.getInterpolation(fraction);
    }

    /** Applies the eased progress (0 = from, 1 = to) to the target. */
    protected abstract void apply(float value);
}
