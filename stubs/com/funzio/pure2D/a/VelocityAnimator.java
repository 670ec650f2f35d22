// Stand-in for the Pure2D engine (not rebuilt): a speed with an acceleration and a limit (drives the auto-scrolling list c.b).
package com.funzio.pure2D.a;

public class VelocityAnimator extends b {
    /** Units per ms, and units per ms squared. */
    private float velocity, acceleration;
    /** Largest speed allowed (0 = none). */
    private float limit;
    /** Distance covered in the last update. */
    public float moved;

    /** Sets the speed. */
    public void a(float velocity) {
        this.velocity = velocity;
    }

    /** Sets the speed limit. */
    public void b(float limit) {
        this.limit = Math.abs(limit);
    }

    /** Starts moving at that speed and acceleration. */
    public void start(float velocity, float acceleration) {
        this.velocity = velocity;
        this.acceleration = acceleration;
        a();
    }

    public float f() {
        return velocity;
    }

    public float g() {
        return acceleration;
    }

    @Override
    public boolean c(int deltaMs) {
        moved = 0;
        if (!running) {
            return false;
        }
        velocity += acceleration * deltaMs;
        if (limit > 0 && Math.abs(velocity) > limit) {
            velocity = Math.signum(velocity) * limit;
        }
        moved = velocity * deltaMs;
        return true;
    }

    @Override
    protected boolean step(int time) {
        return false;
    }

    @Override
    protected void end() {
    }
}
