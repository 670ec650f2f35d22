/*
 * Runnable that AdManager posts after a failed interstitial load to call loadAd again.
 */
package com.cyviro.pure2d.game.services.ads;

final class AdRetryTask implements Runnable {
    final AdManager manager;

    AdRetryTask(AdManager adManager) {
        manager = adManager;
    }

    @Override
    public final void run() {
        manager.loadAd();
    }
}
