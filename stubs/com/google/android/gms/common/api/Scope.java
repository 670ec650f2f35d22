// Stand-in for Google Play Services' OAuth scope (not rebuilt).
package com.google.android.gms.common.api;

public final class Scope {
    /** The scope's URI. */
    public final String b;

    public Scope(final String uri) {
        b = uri;
    }
}
