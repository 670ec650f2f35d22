/*
 * Reads app settings from a JSON object once, at construction, into final fields; each key is
 * optional and falls back to a default when missing.
 */
package com.cyviro.count_it.model;

import com.cyviro.count_it.AppConstants;

import org.json.JSONObject;

public class RemoteConfig {

    public static final String TAG = RemoteConfig.class.getSimpleName();

    public final boolean forceUpdate;
    public final String appUrl;
    public final String fbBannerUrl;
    public final JSONObject inventory;
    public final int dailyRewardCoins;
    public final int adInterstitialTimeGap;
    public final float adVideoChance;
    public final float tjsValue;

    public RemoteConfig(JSONObject config) {
        // Any positive FORCE_UPDATE integer means true.
        this.forceUpdate = config.optInt("FORCE_UPDATE", 0) > 0;
        this.appUrl = config.optString("APP_URL", AppConstants.appUrl);
        this.fbBannerUrl = config.optString("FB_BANNER_URL");

        // Null when INVENTORY is absent, whereas a missing FB_BANNER_URL gives an empty string.
        this.inventory = config.optJSONObject("INVENTORY");
        this.dailyRewardCoins = config.optInt("DAILY_REWARD_COINS", 500);
        this.adInterstitialTimeGap = config.optInt("AD_INTERSTITIAL_TIME_GAP", 180000);
        this.adVideoChance = (float) config.optDouble("AD_VIDEO_CHANCE", 0.5);
        // Prefers TJS, then TFJS, then 0.
        this.tjsValue = (float) config.optDouble("TJS", config.optDouble("TFJS", 0));
    }
}
