// Stand-in for the Pure2D engine (not rebuilt): a paging list; after a drag it glides to a whole page
// (the next one when the drag was longer than i(SWIPE)), then calls G(), as a jump to an offset does.
package com.funzio.pure2D.c;

public class f<T> extends l<T> {
    /** Design length a drag must pass to turn the page (handed to i(float)). */
    private static final float SWIPE = 50f;
    private static final int GLIDE_MS = 300;

    private boolean snap = true;
    private boolean gliding;
    private float glideFrom, glideTo;
    private int glideTime;

    /** Whether the pages wrap around (the offset may run past the last page). */
    public void e(boolean repeat) {
        this.repeat = repeat;
        layout();
    }

    /** Whether a drag ends on a whole page. */
    public void k(boolean snap) {
        this.snap = snap;
    }

    /** Configuration the stand-in does not need. */
    public void H() {
    }

    /** Configuration the stand-in does not need. */
    public void L() {
    }

    /** Whether the list is being dragged or is gliding. */
    public boolean K() {
        return dragging || gliding;
    }

    /** Glides to offset (along the list). */
    public void j(float offset) {
        glideFrom = horizontal ? aG.x : aG.y;
        glideTo = offset;
        glideTime = 0;
        gliding = true;
    }

    /** Jumps to an offset; out of a drag or glide, the list rests there, so G() is told. */
    @Override
    public void h(float x, float y) {
        super.h(x, y);
        if (!K()) {
            G();
        }
    }

    /** Hook: a glide has ended or the list has jumped (the list rests on a page). */
    protected void G() {
    }

    /** Hook: the drag length (in pixels) that turns a page, for a length in design units. */
    protected int i(float length) {
        return (int) Math.abs(length);
    }

    @Override
    void settle() {
        final float page = horizontal ? g.x : g.y;
        final float offset = horizontal ? aG.x : aG.y;
        if (!snap || page <= 0) {
            G();
            return;
        }
        final float drag = offset - dragStart();
        int target = Math.round(dragStart() / page);
        if (Math.abs(drag) > i(SWIPE)) {
            target += drag > 0 ? 1 : -1;
        } else {
            target = Math.round(offset / page);
        }
        if (!repeat) {
            target = Math.max(0, Math.min(target, ao == null ? 0 : ao.size() - 1));
        }
        j(target * page);
    }

    @Override
    public boolean a(int deltaMs) {
        if (gliding) {
            glideTime += deltaMs;
            final float t = Math.min(1f, glideTime / (float) GLIDE_MS);
            final float eased = 1f - (1f - t) * (1f - t);
            final float at = glideFrom + (glideTo - glideFrom) * eased;
            h(horizontal ? at : aG.x, horizontal ? aG.y : at);
            if (t >= 1f) {
                gliding = false;
                G();
            }
        }
        return super.a(deltaMs);
    }
}
