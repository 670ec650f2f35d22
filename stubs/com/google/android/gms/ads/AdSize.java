// Stand-in for Google Mobile Ads' ad size (not rebuilt).
package com.google.android.gms.ads;

public final class AdSize {
    /** A banner as wide as the screen, 50 dp high. */
    public static final AdSize SMART_BANNER = new AdSize(50);

    /** Height in dp. */
    final int heightDp;

    private AdSize(final int heightDp) {
        this.heightDp = heightDp;
    }
}
