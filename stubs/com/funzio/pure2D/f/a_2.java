// Stand-in for the Pure2D engine (not rebuilt): a colour (components 0..1).
package com.funzio.pure2D.f;

import android.graphics.Color;

/**
 * Colour of four float components from 0 to 1, made from a packed ARGB int, another colour or four
 * floats.
 */
public class a_2 {
    public static final a_2 a = new a_2(0xFFFFFFFF);
    public static final a_2 d = new a_2(0xFF000000);
    public static final a_2 e = new a_2(0xFF00E5FF);
    public static final a_2 h = new a_2(0xFFFFEB3B);

    public float r;
    public float g;
    public float b;
    public float alpha;

    public a_2(int argb) {
        this(Color.red(argb) / 255f, Color.green(argb) / 255f, Color.blue(argb) / 255f, Color.alpha(argb) / 255f);
    }

    public a_2(a_2 color) {
        this(color.r, color.g, color.b, color.alpha);
    }

    public a_2(float r, float g, float b, float alpha) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.alpha = alpha;
    }
}
