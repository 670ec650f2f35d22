// Stand-in for the Pure2D engine (not rebuilt): a list item renderer.
package com.funzio.pure2D.c.a;

public interface c<T> {
    /** Binds the renderer to data item #index (-1 / null = unbound); true when that changed its binding. */
    boolean a(int index, T data);
}
