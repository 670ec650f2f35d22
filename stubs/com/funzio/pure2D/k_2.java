// Stand-in for the Pure2D engine (not rebuilt): GL capabilities, plain values (there is no GL here).
package com.funzio.pure2D;

public final class k_2 {
    public static String b = "";
    public static boolean c = true;
    public static int h = 2048;

    private k_2() {
    }
}
