// Stand-in for the Pure2D engine (not rebuilt): page manager listener.
package com.funzio.pure2D.l;

public interface l {

    /** The page became the current page. */
    void e(k page);

    /** The page stopped being the current page. */
    void f(k page);
}
