// Stand-in for the crash reporting kit's start-up entry (a service that is not rebuilt): it takes
// the kits and starts nothing.
package a.a.a.a;

import android.content.Context;

public final class f {
    private f() {
    }

    public static void a(final Context context, final Object... kits) {
    }
}
