// Stand-in for the Pure2D engine (not rebuilt): a group of display objects (children, lookup by id, touch dispatch).
package com.funzio.pure2D.c;

import android.view.MotionEvent;

import com.funzio.pure2D.Parent;
import com.funzio.pure2D.f_2;
import com.funzio.pure2D.m_2;

import java.util.ArrayList;
import java.util.List;

public class c extends f_2 implements Parent {
    /** Children, bottom first. */
    public List<f_2> N = new ArrayList<>();
    /** Number of children. */
    public int Q;

    public c() {
    }

    /** Gives the event to the visible children, topmost first, then to this group's own listener. */
    @Override
    public boolean a(MotionEvent event) {
        final f_2[] list = N.toArray(new f_2[0]);
        for (int i = list.length - 1; i >= 0; i--) {
            if (list[i].c() && list[i].a(event)) {
                return true;
            }
        }
        return super.a(event);
    }

    /** The descendant with that id (depth first), or null. */
    public f_2 a(String id) {
        for (f_2 child : N) {
            if (id.equals(child.getId())) {
                return child;
            }
            if (child instanceof c) {
                final f_2 found = ((c) child).a(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public boolean a(f_2 child) {
        return a(child, N.size());
    }

    public boolean a(f_2 child, int index) {
        if (child == null) {
            return false;
        }
        if (child.w != null) {
            child.w.b(child);
        }
        N.add(Math.max(0, Math.min(index, N.size())), child);
        Q = N.size();
        child.w = this;
        if (x != null) {
            child.a(x);
        }
        return true;
    }

    /** Called after this group and all its XML children were made. */
    public void a(com.funzio.pure2D.l.s manager) {
    }

    @Override
    public void a(m_2 scene) {
        super.a(scene);
        for (f_2 child : N.toArray(new f_2[0])) {
            child.a(scene);
        }
    }

    @Override
    public boolean a(int deltaMs) {
        super.a(deltaMs);
        a_(deltaMs);
        return true;
    }

    /** Updates the alive children. */
    protected void a_(int deltaMs) {
        for (f_2 child : N.toArray(new f_2[0])) {
            if (child.isAlive()) {
                child.a(deltaMs);
            }
        }
    }

    @Override
    public boolean b(f_2 child) {
        if (child == null || !N.remove(child)) {
            return false;
        }
        Q = N.size();
        child.w = null;
        if (child.x != null) {
            child.a((m_2) null);
        }
        child.B();
        return true;
    }

    /** Brings a child above its siblings. */
    public boolean e(f_2 child) {
        if (!N.remove(child)) {
            return false;
        }
        N.add(child);
        return true;
    }

    public boolean e(int index) {
        return index >= 0 && index < N.size() && b(N.get(index));
    }

    public float f() {
        return e_3.y;
    }

    public f_2 f(int index) {
        return index >= 0 && index < N.size() ? N.get(index) : null;
    }

    /** Children first; a group without a size of its own gets the union of its visible children. */
    @Override
    public void updateBounds() {
        for (f_2 child : N) {
            child.updateBounds();
        }
        super.updateBounds();
        if (g.x == 0 && g.y == 0) {
            I.setEmpty();
            for (f_2 child : N) {
                if (child.c()) {
                    I.union(child.I);
                }
            }
        }
    }
}
