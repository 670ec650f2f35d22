// Stand-in for Google Analytics' entry point (analytics is a service that is not rebuilt): one
// instance per application, with one tracker that keeps what it is sent; nothing leaves the device.
package com.google.android.gms.analytics;

import android.content.Context;

public final class c {
    private static c instance;

    private final Context application;
    private final m tracker = new m();

    private c(final Context application) {
        this.application = application;
    }

    /** The instance of the context's application. */
    public static c a(final Context context) {
        final Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new c(application);
        }
        return instance;
    }

    /** The tracker. */
    public m b() {
        return tracker;
    }
}
