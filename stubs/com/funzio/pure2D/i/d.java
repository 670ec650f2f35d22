// Stand-in for the Pure2D engine (not rebuilt): a coloured rectangle.
package com.funzio.pure2D.i;

public class d extends com.funzio.pure2D.f_2 {

    public d() {
    }
}
