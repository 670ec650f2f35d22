// Stand-in for the Pure2D engine (not rebuilt): a font from the UI configuration (id and size; no glyphs).
package com.funzio.pure2D.k;

public final class Font {
    public final String id;
    public final float size;

    public Font(String id, float size) {
        this.id = id;
        this.size = size;
    }
}
