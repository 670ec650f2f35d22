// Stand-in for the Pure2D engine (not rebuilt): the base animator (target, listener, delay, start/stop/end, update).
package com.funzio.pure2D.a;

import com.funzio.pure2D.Manipulatable;

public abstract class b implements h {
    protected Manipulatable target;
    protected c listener;
    /** Wait before the animation starts, ms. */
    protected int delay;
    /** Time since the start, ms, delay included. */
    protected int elapsed;
    protected boolean running;

    @Override
    public void a(Manipulatable target) {
        this.target = target;
    }

    /** Sets the listener. */
    public void a(c listener) {
        this.listener = listener;
    }

    /** Sets the delay before the animation starts. */
    public void a(int delayMs) {
        delay = delayMs;
    }

    /** Starts from the beginning. */
    public void a() {
        d(0);
    }

    /** Starts as if elapsedMs had already passed (delay included). */
    public void d(int elapsedMs) {
        elapsed = elapsedMs;
        running = true;
    }

    /** Stops where it is, without the end callback. */
    public void b() {
        running = false;
    }

    /** Ends: jumps to the final state and stops (the end callback runs if it was running). */
    public void c() {
        final boolean wasRunning = running;
        running = false;
        end();
        if (wasRunning && listener != null) {
            listener.a(this);
        }
    }

    public boolean e() {
        return running;
    }

    @Override
    public boolean c(int deltaMs) {
        if (!running) {
            return false;
        }
        elapsed += deltaMs;
        final int time = elapsed - delay;
        if (time < 0) {
            return true;
        }
        final boolean done = step(time);
        if (done) {
            running = false;
            if (listener != null) {
                listener.a(this);
            }
        }
        return running;
    }

    /** Applies the state at time ms after the delay; returns true when finished. */
    protected abstract boolean step(int time);

    /** Applies the final state. */
    protected abstract void end();
}
