// Stand-in for the Pure2D engine (not rebuilt): a scrolling list whose item renderers (made from an item class)
// are bound to the data items in view, one step (a renderer's size plus the gap) apart.
package com.funzio.pure2D.c;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.funzio.pure2D.f_2;
import com.funzio.pure2D.m_2;

import java.util.List;

public class l<T> extends c {
    /** Scroll offset (x for a horizontal list, y for a vertical one). */
    public PointF aG = new PointF();
    /** Log tag. */
    public String an = getClass().getSimpleName();
    /** The data items. */
    public List<T> ao;
    /** Step between renderers (a renderer's size plus the gap). */
    public PointF as = new PointF();
    private float gap;
    /** Index of the first data item in view. */
    public int at;

    private Class<?> itemClass;
    boolean horizontal;
    private boolean swipe = true;
    /** Data items wrap around (paging lists). */
    boolean repeat;

    private boolean tracking;
    boolean dragging;
    private float downAt, downOffset;

    /** Sets the class of the item renderers (public, no-arg constructor, implements c.a.c). */
    public void a(Class<?> itemClass) {
        this.itemClass = itemClass;
    }

    /** Sets the data and binds the renderers in view to it. */
    public void a(List<T> items) {
        ao = items;
        layout();
    }

    /** Scrolls to (x, y) at once. */
    public void h(float x, float y) {
        aG.set(x, y);
        layout();
    }

    /** Sets the gap between renderers. */
    public void setGap(float gap) {
        this.gap = gap;
        layout();
    }

    /** Lays the list out horizontally (true) or vertically (false, the default). */
    public void i(boolean horizontal) {
        this.horizontal = horizontal;
        layout();
    }

    /** Whether a drag scrolls the list. */
    public void j(boolean swipe) {
        this.swipe = swipe;
    }

    /** Hook: the index of the first data item in view has changed. */
    protected void h(int row) {
    }

    /** Hook: a drag has ended. */
    protected void I() {
    }

    /** After a drag has ended and I() has run (paging lists snap here). */
    void settle() {
    }

    @Override
    public void a(m_2 scene) {
        super.a(scene);
        layout();
    }

    @Override
    public boolean a(MotionEvent event) {
        final int action = event.getActionMasked();
        if (swipe && x != null && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            final PointF p = x.n();
            final float touch = horizontal ? p.x : p.y;
            if (action == MotionEvent.ACTION_DOWN) {
                tracking = I.contains(p.x, p.y);
                downAt = touch;
                downOffset = horizontal ? aG.x : aG.y;
            } else if (tracking && action == MotionEvent.ACTION_MOVE) {
                if (!dragging && Math.abs(touch - downAt) > 10f) {
                    dragging = true;
                }
                if (dragging) {
                    final float to = downOffset - (touch - downAt);
                    h(horizontal ? to : aG.x, horizontal ? aG.y : to);
                }
            }
        }
        final boolean consumed = super.a(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            tracking = false;
            if (dragging) {
                dragging = false;
                I();
                settle();
            }
        }
        return consumed || dragging;
    }

    /** Offset at the start of the last drag. */
    float dragStart() {
        return downOffset;
    }

    /** Creates the renderers needed to fill the view and binds each to the data item it shows. */
    void layout() {
        if (itemClass == null || x == null) {
            // renderers are made and bound once the list is on a scene (their attach hooks need it)
            return;
        }
        if (Q == 0) {
            addRenderer();
        }
        final f_2 first = N.get(0);
        as.set(first.g.x + gap, first.g.y + gap);
        final float step = horizontal ? as.x : as.y;
        float view = horizontal ? g.x : g.y;
        if (view <= 0) {
            view = horizontal ? x.k().x : x.k().y;
        }
        final int count = step > 0 ? (int) Math.ceil(view / step) + 1 : 1;
        while (Q < count) {
            addRenderer();
        }

        final float offset = horizontal ? aG.x : aG.y;
        final int top = step > 0 ? (int) Math.floor(offset / step) : 0;
        final int size = ao == null ? 0 : ao.size();
        for (int n = top; n < top + Q; n++) {
            final f_2 renderer = N.get(Math.floorMod(n, Q));
            final int index = repeat && size > 0 ? Math.floorMod(n, size) : n;
            final float pos = n * step - offset;
            renderer.a(horizontal ? pos : 0, horizontal ? 0 : pos);
            bind(renderer, index, size);
        }
        if (top != at) {
            at = top;
            h(top);
        }
    }

    @SuppressWarnings("unchecked")
    private void bind(f_2 renderer, int index, int size) {
        final boolean inRange = index >= 0 && index < size;
        ((com.funzio.pure2D.c.a.c<T>) renderer).a(inRange ? index : -1, inRange ? ao.get(index) : null);
        renderer.b(inRange);
    }

    private void addRenderer() {
        try {
            a((f_2) itemClass.getConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make a " + itemClass, e);
        }
    }
}
