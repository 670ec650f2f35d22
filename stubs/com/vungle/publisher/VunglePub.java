// Stand-in for the Vungle video-ad SDK (ads are a service that is not rebuilt): it takes the
// calls; no video ad is ever playable, so nothing is shown and no listener is called.
package com.vungle.publisher;

import android.content.Context;

public final class VunglePub {
    private static final VunglePub INSTANCE = new VunglePub();

    private final AdConfig globalAdConfig = new AdConfig();

    private VunglePub() {
    }

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public void init(final Context context, final String appId) {
    }

    /** Listens for ad events; no event ever happens here. */
    public void setEventListeners(final EventListener... eventListeners) {
    }

    public void clearEventListeners() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public boolean isAdPlayable() {
        return false;
    }

    public AdConfig getGlobalAdConfig() {
        return globalAdConfig;
    }

    /** Plays an ad; none is ever playable here, so nothing plays. */
    public void playAd(final AdConfig config) {
    }
}
