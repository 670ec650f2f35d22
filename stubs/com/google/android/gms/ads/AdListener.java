// Stand-in for Google Mobile Ads' ad listener (ads are a service that is not rebuilt): every
// event does nothing unless a subclass overrides it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(final int errorCode) {
    }

    public void onAdClosed() {
    }
}
