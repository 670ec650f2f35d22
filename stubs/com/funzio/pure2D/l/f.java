// Stand-in for the Pure2D engine (not rebuilt): the page manager, a stack of pages shown in the scene.
// The stack changes at once (a() is the page just pushed, and it is attached to the scene); the hooks run on the
// scene's next frame, so the caller can still set the page up: the pages no longer shown get j(covered) and
// k(covered) and are hidden (covered) or leave the scene (popped) when their transition ends; the pages to show
// (the top one and, under an overlay (H()), the ones below it) get h(first show) and i(pushed); the new current page
// is told to the listener (e), and a page that stayed shown and is on top again gets J().
package com.funzio.pure2D.l;

import java.util.ArrayList;
import java.util.List;

public class f {
    private final com.funzio.pure2D.c_2 scene;
    private final List<e> pages = new ArrayList<>();
    /** The pages this manager put in the scene. */
    private final List<e> attached = new ArrayList<>();
    private l listener;
    private e current;
    private boolean paused;
    private boolean pending;
    private final Runnable update = new Runnable() {
        @Override
        public void run() {
            pending = false;
            update();
        }
    };

    public f(com.funzio.pure2D.c_2 scene) {
        this.scene = scene;
        scene.pageManager = this;
    }

    public void a(l value) {
        listener = value;
    }

    /** The current (top) page, or null. */
    public e a() {
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }

    /** Pushes a page: it is attached now and shown on the next frame. */
    public boolean a(e page) {
        if (page == null || page == a()) {
            return false;
        }
        pages.remove(page);
        pages.add(page);
        page.manager = this;
        page.pushed = true;
        if (!page.showing) {
            page.b(false);
            page.a_(false);
        }
        if (!attached.contains(page)) {
            attached.add(page);
        }
        scene.a(page);
        schedule();
        return true;
    }

    /** Pops the top page. */
    public boolean c() {
        if (pages.isEmpty()) {
            return false;
        }
        pages.remove(pages.size() - 1);
        schedule();
        return true;
    }

    /** Pops pages until that page is on top. */
    public boolean d(e page) {
        if (!pages.contains(page)) {
            return false;
        }
        while (a() != page) {
            pages.remove(pages.size() - 1);
        }
        schedule();
        return true;
    }

    /** Pauses input: touches are ignored until resume(). */
    public void d() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    /** Back key: the top page may handle it (K()); else a page above the first one is popped; false when nothing was done. */
    public boolean e() {
        final e top = a();
        if (top == null) {
            return false;
        }
        return top.K() || (pages.size() > 1 && c());
    }

    /** Pops back to the first page. */
    public void clear() {
        if (!pages.isEmpty()) {
            d(pages.get(0));
        }
    }

    /** Drops a page from the stack and the scene at once, without hooks. */
    public boolean unregister(e page) {
        if (!pages.remove(page)) {
            return false;
        }
        page.showing = false;
        attached.remove(page);
        if (page.w != null) {
            page.u();
        }
        schedule();
        return true;
    }

    private void schedule() {
        if (!pending) {
            pending = true;
            scene.a(update);
        }
    }

    /** Brings the shown pages in line with the stack. */
    private void update() {
        final e top = a();
        final List<e> shown = new ArrayList<>();
        for (int i = pages.size() - 1; i >= 0; i--) {
            shown.add(0, pages.get(i));
            if (!pages.get(i).overlay) {
                break;
            }
        }
        final e previous = current;
        current = top;
        if (previous != null && previous != top && listener != null) {
            listener.f(previous);
        }
        for (e page : attached.toArray(new e[0])) {
            if (page.showing && !shown.contains(page)) {
                hide(page, pages.contains(page));
            } else if (!page.showing && !pages.contains(page) && !page.af.e()) {
                finishHide(page);
            }
        }
        for (e page : shown) {
            if (!page.showing) {
                show(page, page == top);
            } else if (page == top && previous != top) {
                if (listener != null) {
                    listener.e(page);
                }
                page.J();
            }
        }
    }

    private void show(e page, boolean isCurrent) {
        final boolean pushed = page.pushed;
        final boolean first = !page.shownBefore;
        page.pushed = false;
        page.shownBefore = true;
        page.b(true);
        page.a_(true);
        page.showing = true;
        if (isCurrent && listener != null) {
            listener.e(page);
        }
        page.h(first);
        page.i(pushed);
    }

    private void hide(e page, boolean covered) {
        page.showing = false;
        page.j(covered);
        page.k(covered);
        if (!page.af.e()) {
            finishHide(page);
        }
    }

    /** The end of a hide: a page still in the stack stays in the scene, hidden; a popped page leaves the scene. */
    void finishHide(e page) {
        if (page.showing) {
            return;
        }
        if (pages.contains(page)) {
            page.b(false);
            page.a_(false);
        } else {
            attached.remove(page);
            if (page.w != null) {
                page.u();
            }
        }
    }
}
