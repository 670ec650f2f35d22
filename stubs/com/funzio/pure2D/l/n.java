// Stand-in for the Pure2D engine (not rebuilt): touch listener.
package com.funzio.pure2D.l;

public interface n {

    /** Touch down on the object. */
    void a();

    /** Touch up after a down on the object; true when it was released inside it. */
    void a(boolean inside);
}
