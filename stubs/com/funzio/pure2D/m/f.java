// Stand-in for the Pure2D engine (not rebuilt): a plain quad of a batch group.
package com.funzio.pure2D.m;

public class f extends com.funzio.pure2D.f_2 {

    /** Names it (its id). */
    public void a(String name) {
        setId(name);
    }
}
