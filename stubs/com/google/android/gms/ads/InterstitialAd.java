// Stand-in for Google Mobile Ads' full-screen ad (ads are a service that is not rebuilt). A load
// only keeps the request; no ad is ever filled, shown or closed, and nothing calls back, unless a
// test answers the request (fillForTest / failForTest) and closes a shown ad (closeForTest).
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private static InterstitialAd lastCreated;

    private String adUnitId;
    private AdListener adListener;
    /** The request waiting for an answer, or null. */
    private AdRequest pendingRequest;
    private boolean loaded;
    private boolean showing;

    public InterstitialAd(final Context context) {
        lastCreated = this;
    }

    public void setAdUnitId(final String id) {
        adUnitId = id;
    }

    public void setAdListener(final AdListener listener) {
        adListener = listener;
    }

    public void loadAd(final AdRequest request) {
        // The request is kept even when no unit id was set; the SDK instead throws when loadAd
        // runs before setAdUnitId.
        pendingRequest = request;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad; without one, nothing happens. */
    public void show() {
        if (loaded) {
            loaded = false;
            showing = true;
        }
    }

    /** Test-only: the interstitial created last. */
    public static InterstitialAd lastCreated() {
        return lastCreated;
    }

    /** Test-only: the request waiting for an answer, or null. */
    public AdRequest pendingRequest() {
        return pendingRequest;
    }

    /** Test-only: true while a shown ad has not been closed. */
    public boolean isShowing() {
        return showing;
    }

    /** Test-only: answers the waiting request with an ad. False if none waits. */
    public boolean fillForTest() {
        if (pendingRequest == null) {
            return false;
        }
        pendingRequest = null;
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        return true;
    }

    /** Test-only: answers the waiting request with a failure. False if none waits. */
    public boolean failForTest(final int errorCode) {
        if (pendingRequest == null) {
            return false;
        }
        pendingRequest = null;
        if (adListener != null) {
            adListener.onAdFailedToLoad(errorCode);
        }
        return true;
    }

    /** Test-only: the player closes the shown ad. False if none shows. */
    public boolean closeForTest() {
        if (!showing) {
            return false;
        }
        showing = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
        return true;
    }
}
