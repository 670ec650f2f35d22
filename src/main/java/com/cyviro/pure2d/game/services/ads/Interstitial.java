/*
 * Contract for interstitial ads that GameApplication stores, covering show gating, loading and
 * lifecycle calls.
 */
package com.cyviro.pure2d.game.services.ads;

public interface Interstitial {

	void setIntervalMillis(int millis);

	void setEnabled(boolean isEnabled);

	boolean isIntervalElapsed();

	boolean loadAd();

	boolean canShowAd(boolean force);

	void pause();

	void resume();

	void destroy();
}
