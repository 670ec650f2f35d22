// Stand-in for Google Play Services' argument checks (not rebuilt).
package com.google.android.gms.common.internal;

public final class as {
    private as() {
    }

    /** Returns the reference, or throws a NullPointerException with the message when it is null. */
    public static <T> T a(final T reference, final Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
