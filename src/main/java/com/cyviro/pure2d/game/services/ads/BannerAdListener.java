/*
 * Forwards banner load events to AdManager's public adListener when one is set. Other banner
 * events are not forwarded.
 */
package com.cyviro.pure2d.game.services.ads;

import com.google.android.gms.ads.AdListener;

final class BannerAdListener extends AdListener {
    final AdManager manager;

    BannerAdListener(AdManager adManager) {
        super();
        manager = adManager;
    }

    @Override
    public final void onAdLoaded() {
        if (manager.adListener != null) {
            manager.adListener.onAdLoaded();
        }
    }
}
