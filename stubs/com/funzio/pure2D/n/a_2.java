// Stand-in for the Pure2D engine (not rebuilt): a bounded object pool.
package com.funzio.pure2D.n;

import java.util.ArrayList;
import java.util.List;

public class a_2<T> {
    /** The free instances. */
    public final List<T> a = new ArrayList<T>();
    private final int max;

    public a_2(int max) {
        this.max = max;
    }

    /** Takes a free instance, or null when the pool is empty. */
    public T a() {
        return a.isEmpty() ? null : a.remove(a.size() - 1);
    }

    /** Puts an instance back; false when the pool is full. */
    public boolean a(T object) {
        if (a.size() >= max) {
            return false;
        }
        return a.add(object);
    }
}
