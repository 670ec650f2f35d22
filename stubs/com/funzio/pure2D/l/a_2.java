// Stand-in for the Pure2D engine (not rebuilt): touch listener that only acts on release.
package com.funzio.pure2D.l;

public abstract class a_2 implements n {

    @Override
    public void a() {
    }
}
