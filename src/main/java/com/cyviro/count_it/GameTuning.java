/*
 * Supplies tuning values from the remote settings once they are assigned, falling back to 500
 * daily reward coins and a 180000 ms (three minute) interstitial interval while settings is null.
 */
package com.cyviro.count_it;

import com.cyviro.count_it.model.RemoteConfig;

public class GameTuning {

	final protected static String logTag = GameTuning.class.getSimpleName();
	final private CountItApplication application = CountItApplication.getInstance();

	public RemoteConfig settings;

	public final int getRewardAmount() {
		return settings == null ? 500 : settings.dailyRewardCoins;
	}

	public final int getAdInterstitialInterval() {
		return settings == null ? 180000 : settings.adInterstitialTimeGap;
	}

}
