// Stand-in for the Pure2D engine (not rebuilt): the URL tasks' debug switch.
package com.funzio.pure2D.loaders.a;

public final class m {
    /** When true, URL tasks log what they receive. */
    public static boolean j;

    private m() {
    }
}
