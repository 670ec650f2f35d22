// Stand-in for the Pure2D engine (not rebuilt): XML tag -> class registry (classes with a no-arg constructor),
// with the engine's built-in tags.
package com.funzio.pure2D.l;

import java.util.HashMap;
import java.util.Map;

public final class o {
    private static final Map<String, Class<?>> classes = new HashMap<>();

    static {
        classes.put("Group", com.funzio.pure2D.c.c.class);
        classes.put("Text", com.funzio.pure2D.k.d.class);
        classes.put("Sprite", com.funzio.pure2D.i.f.class);
        classes.put("Clip", com.funzio.pure2D.i.a_2.class);
        classes.put("Rect", com.funzio.pure2D.i.d.class);
        classes.put("Button", b.class);
        classes.put("Wheel", com.funzio.pure2D.c.n.class);
    }

    private o() {
    }

    public static void a(String tag, Class<?> type) {
        classes.put(tag, type);
    }

    static Class<?> get(String tag) {
        return classes.get(tag);
    }
}
