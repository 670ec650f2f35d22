// Stand-in for the Pure2D engine (not rebuilt): an object that an n.a_2 pool can hold.
package com.funzio.pure2D.n;

public interface e {
    /** Resets the object for reuse. */
    void a(Object... params);
}
