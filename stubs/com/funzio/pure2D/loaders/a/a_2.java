// Stand-in for the Pure2D engine (not rebuilt): the loading tasks' debug switch.
package com.funzio.pure2D.loaders.a;

public final class a_2 {
    /** When true, every task logs its run and result. */
    public static boolean a;

    private a_2() {
    }
}
