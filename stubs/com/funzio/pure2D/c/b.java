// Stand-in for the Pure2D engine (not rebuilt): a list that scrolls by itself, with a speed and an acceleration
// (a negative speed moves the rows up / left: the offset grows).
package com.funzio.pure2D.c;

import com.funzio.pure2D.a.VelocityAnimator;

import java.util.List;

public class b<T> extends l<T> {
    /** The rows the game fills and hands to a(List). */
    public List<T> ap;
    /** Drives the scrolling. */
    public VelocityAnimator aw = new VelocityAnimator();

    /** A timed scroll by a distance (see a(float, float, int)). */
    private float glideX, glideY;
    private int glideTime, glideLeft;

    /** Starts scrolling at that speed and acceleration (units per ms, per ms squared). */
    public void j(float velocity, float acceleration) {
        aw.start(velocity, acceleration);
    }

    /** Starts scrolling at that speed, with no acceleration, from offset (whole units). */
    public void a(float velocity, int offset) {
        h(horizontal ? offset : aG.x, horizontal ? aG.y : offset);
        aw.start(velocity, 0f);
    }

    /** Scrolls forward by distance (along the list) and across (the other axis) within durationMs. */
    public void a(float distance, float across, int durationMs) {
        glideX = horizontal ? distance : across;
        glideY = horizontal ? across : distance;
        glideTime = glideLeft = Math.max(durationMs, 1);
    }

    @Override
    public boolean a(int deltaMs) {
        if (aw.c(deltaMs) && aw.moved != 0) {
            // the rows move by aw.moved, so the offset goes the other way
            h(aG.x - (horizontal ? aw.moved : 0), aG.y - (horizontal ? 0 : aw.moved));
        }
        if (glideLeft > 0) {
            final int dt = Math.min(deltaMs, glideLeft);
            glideLeft -= dt;
            h(aG.x + glideX * dt / glideTime, aG.y + glideY * dt / glideTime);
        }
        return super.a(deltaMs);
    }
}
