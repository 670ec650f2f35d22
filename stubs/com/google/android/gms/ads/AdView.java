// Stand-in for Google Mobile Ads' banner view (ads are a service that is not rebuilt): a real,
// empty view. It takes the calls; no ad is ever filled and nothing calls back.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private static AdView lastCreated;

    public AdView(final Context context) {
        super(context);
        lastCreated = this;
    }

    public void setAdSize(final AdSize size) {
    }

    public void setAdUnitId(final String id) {
    }

    public void setAdListener(final AdListener listener) {
    }

    /**
     * No size or unit id check here; the SDK throws when either is unset at loadAd.
     */
    public void loadAd(final AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }

    /** Test-only: the banner created last. */
    public static AdView lastCreated() {
        return lastCreated;
    }
}
