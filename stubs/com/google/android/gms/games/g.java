// Stand-in for Google Play Services' Games options builder (not rebuilt).
package com.google.android.gms.games;

public final class g {
    /** Whether a popup shows while connecting. */
    public boolean b = true;
    /** Where that popup shows (a Gravity). */
    public int c;

    public g(final byte unused) {
    }
}
