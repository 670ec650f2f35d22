/*
 * Receives video ad library callbacks. Every callback except onVideoView has no effect beyond
 * reading the tag into a local. After a video view, it stamps the shared AdManager's lastShownTime
 * with elapsedRealtime, the same field and clock MainActivity seeds at startup.
 */
package com.cyviro.count_it.activities;

import android.os.SystemClock;

import com.cyviro.pure2d.game.services.ads.AdManager;
import com.vungle.publisher.EventListener;

final class VungleEventListener implements EventListener {
    final MainActivity activity;
    final AdManager adTracker;

    VungleEventListener(MainActivity mainActivity, AdManager adManager) {
        this.activity = mainActivity;
        this.adTracker = adManager;
    }

    @Override
    public final void onAdEnd(boolean wasSuccessfulView) {
        String tag = MainActivity.TAG;
    }

    @Override
    public final void onAdStart() {
        String tag = MainActivity.TAG;
    }

    @Override
    public final void onAdUnavailable(String reason) {
    }

    @Override
    public final void onAdPlayableChanged(boolean isAdPlayable) {
        String tag = MainActivity.TAG;
    }

    @Override
    public final void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
        String tag = MainActivity.TAG;
        // Recorded whether or not the view was completed; watchedMillis and videoDurationMillis
        // are not used.
        this.adTracker.lastShownTime = SystemClock.elapsedRealtime();
    }
}
