// Stand-in for the Pure2D engine (not rebuilt): a manipulator (animator) that a display object steps.
package com.funzio.pure2D.a;

import com.funzio.pure2D.Manipulatable;

public interface h {
    /** Sets the object it acts on. */
    void a(Manipulatable target);

    /** Advances it by deltaMs; returns whether it is still running. */
    boolean c(int deltaMs);
}
