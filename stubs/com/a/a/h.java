// Stand-in for the crash reporting kit (a service that is not rebuilt): it takes the calls and
// sends nothing; a reported throwable is only written to the log.
package com.a.a;

import android.util.Log;

public final class h {
    private static final String TAG = "CrashKit";

    public h() {
    }

    /** Reports a throwable. */
    public static void a(final Throwable throwable) {
        Log.e(TAG, "reported", throwable);
    }

    /** Sets a key sent with later reports. */
    public static void a(final String key, final String value) {
    }

    public static void a(final String key, final int value) {
    }

    public static void a(final String key, final boolean value) {
    }
}
