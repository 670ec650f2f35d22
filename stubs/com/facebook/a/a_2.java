// Stand-in for the Facebook SDK's app-events logger (not rebuilt): nothing is logged or sent.
// (The decompiler's a_2 stands for a class a that clashes with the package com.facebook.a.)
package com.facebook.a;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    /** The app came to the front. */
    public static void a(final Context context) {
    }

    /** The app left the front. */
    public static void b(final Context context) {
    }
}
