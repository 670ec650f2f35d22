// Stand-in for Google Mobile Ads' banner view (ads are a service that is not rebuilt): a real,
// empty view. A load only keeps the request; no ad is ever filled and nothing calls back unless a
// test answers the request (fillForTest / failForTest).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private static AdView lastCreated;

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    /** The request waiting for an answer, or null. */
    private AdRequest pendingRequest;

    public AdView(final Context context) {
        super(context);
        lastCreated = this;
    }

    public void setAdSize(final AdSize size) {
        adSize = size;
    }

    public void setAdUnitId(final String id) {
        adUnitId = id;
    }

    public void setAdListener(final AdListener listener) {
        adListener = listener;
    }

    public void loadAd(final AdRequest request) {
        pendingRequest = request;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        pendingRequest = null;
    }

    /** Test-only: the banner created last. */
    public static AdView lastCreated() {
        return lastCreated;
    }

    /** Test-only: the request waiting for an answer, or null. */
    public AdRequest pendingRequest() {
        return pendingRequest;
    }

    /** Test-only: answers the waiting request with an ad (the view takes its size's height). False if none waits. */
    public boolean fillForTest() {
        if (pendingRequest == null) {
            return false;
        }
        pendingRequest = null;
        if (adSize != null) {
            setMinimumHeight(Math.round(adSize.heightDp * getResources().getDisplayMetrics().density));
        }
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
}
