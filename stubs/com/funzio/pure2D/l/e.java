// Stand-in for the Pure2D engine (not rebuilt): a page or dialog, shown and hidden by the page manager (l.f).
// Its transition af moves it; the page is af's listener, and the end of af finishes a hide.
package com.funzio.pure2D.l;

public class e extends com.funzio.pure2D.c.c implements com.funzio.pure2D.a.c, k {
    /** Transition (target: this page). */
    public com.funzio.pure2D.a.i af;
    /** Close on a tap outside. */
    public boolean aj;
    public com.funzio.pure2D.app.Pure2DApplication ak;
    /** The scene this page was shown in. */
    public com.funzio.pure2D.c_2 az;
    /** True while the page is shown (set before h, cleared on hide). */
    public boolean showing;

    /** Overlay: the page below stays shown. */
    boolean overlay;
    /** Pushed and not shown since. */
    boolean pushed;
    /** Shown at least once. */
    boolean shownBefore;
    f manager;
    private boolean modalPage;

    public e() {
        ak = com.funzio.pure2D.app.Pure2DApplication.instance;
        af = new com.funzio.pure2D.a.i(null);
        a((com.funzio.pure2D.a.h) af);
        af.a((com.funzio.pure2D.a.c) this);
    }

    public void H() {
        overlay = true;
    }

    /** The page is on top again after the page above it was removed. */
    public void J() {
    }

    /** Back key; true when handled. */
    public boolean K() {
        return false;
    }

    public void L() {
    }

    @Override
    public void a(com.funzio.pure2D.a.b animator) {
        if (animator == af && manager != null) {
            manager.finishHide(this);
        }
    }

    @Override
    public void a(com.funzio.pure2D.a.b animator, float value) {
    }

    @Override
    public void a(com.funzio.pure2D.m_2 scene) {
        super.a(scene);
        if (scene instanceof com.funzio.pure2D.c_2) {
            az = (com.funzio.pure2D.c_2) scene;
        }
    }

    /** Modal: touches do not go to the pages below. */
    public void d(boolean value) {
        modalPage = value;
    }

    public boolean isModal() {
        return modalPage;
    }

    /** Shown (true on the page's first show only). */
    public void h(boolean first) {
    }

    /** Animate in (true when pushed, false when uncovered by a pop). */
    protected void i(boolean forward) {
    }

    /** Hidden (true when covered by a new page, false when popped). */
    public void j(boolean forward) {
    }

    /** Animate out (true when covered by a new page, false when popped). */
    protected void k(boolean forward) {
    }
}
