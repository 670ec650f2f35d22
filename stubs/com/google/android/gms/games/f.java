// Stand-in for Google Play Services' Games options (not rebuilt), built from the options builder;
// the stand-in client shows no popup, so nothing reads them.
package com.google.android.gms.games;

public final class f {
    public f(final g builder, final byte unused) {
    }
}
