/*
 * Keeps the enabled flag, minimum interval and last show time that decide how often an
 * interstitial may appear. Subclasses supply the loading and showing.
 */
package com.cyviro.pure2d.game.services.ads;

import android.os.SystemClock;

import com.cyviro.pure2d.game.services.BaseService;

public abstract class InterstitialBase extends BaseService implements Interstitial {
	protected static final String LOG_TAG = InterstitialBase.class.getSimpleName();
	
	protected boolean shown = false;
	protected boolean enabled = true;
	/**
	 * Public so InterstitialAdListener can set it when an ad closes. A value of 0 makes the first
	 * check measure the interval from device boot.
	 */
	public long lastShownTime = 0;
	private int intervalMillis = 0;

	@Override
	public void setIntervalMillis(int v) {
		intervalMillis = v;
	}

	@Override
	public void setEnabled(boolean b) {
		enabled = b;
	}


	@Override
	public boolean canShowAd(boolean force) {
		if (!enabled) {
			return false;
		}
		if (force) {
			return true;
		}
		return isIntervalElapsed();
	}

	public final boolean isIntervalElapsed() {
		if (!enabled) {
			return false;
		}
		// A negative interval never elapses, and the default 0 always does. With 60000 and an ad
		// shown 30 s ago, the check gives false.
		if (intervalMillis >= 0) {
			long currentTime = SystemClock.elapsedRealtime();
			if (currentTime - lastShownTime >= intervalMillis) {
				return true;
			}
		}
		new StringBuilder("Interstitial Time Gap: ").append(intervalMillis);

		return false;
	}
}
