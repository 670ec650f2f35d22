package com.cyviro.pure2d.game.services.ads;

import android.os.SystemClock;

import com.google.android.gms.ads.AdListener;

final class InterstitialAdListener extends AdListener {
    final AdManager manager;

    InterstitialAdListener(AdManager adManager) {
        super();
        manager = adManager;
    }

    /**
     * Recording the close time restarts the interval. The next ad is loaded right away; that load
     * does nothing if one is already in progress.
     */
    @Override
    public final void onAdClosed() {
        // Save the current time
        manager.lastShownTime = SystemClock.elapsedRealtime();
        // Prepare the next ad
        manager.loadAd();
    }

    @Override
    public final void onAdLoaded() {
        manager.loading = false;
        // A success resets the backoff to its starting delay.
        manager.retryDelayMillis = 3000;
    }

    /**
     * Successive failures retry after 3000, 6000, then 12000 ms, and so on, until a load succeeds.
     */
    @Override
    public final void onAdFailedToLoad(int errorCode) {
        manager.loading = false;
        // Retry after the current delay
        manager.handler.postDelayed(manager.retryTask, manager.retryDelayMillis);
        // Double the delay for the next retry
        manager.retryDelayMillis *= 2;
    }
}
