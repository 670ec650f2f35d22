// Stand-in for the Appjolt Winback SDK (an uninstall re-engagement service that is not rebuilt):
// it takes the call and sends nothing.
package com.appjolt.winback;

import android.content.Context;

public final class Winback {
    private Winback() {
    }

    public static void init(final Context context) {
    }
}
