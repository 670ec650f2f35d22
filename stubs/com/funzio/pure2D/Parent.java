// Stand-in for the Pure2D engine (not rebuilt): what holds display objects (a group or a scene).
package com.funzio.pure2D;

public interface Parent {

    /** Adds a child. */
    boolean a(f_2 child);

    /** Removes a child: it is detached from the scene and then told with B(). */
    boolean b(f_2 child);
}
