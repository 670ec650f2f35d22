/*
 * Game-specific view over the preference store covering coins and spend, daily reward and
 * notification timestamps, per-level points, per-mode high scores and ad purchase state. Each
 * setter writes through the shared editor and saves immediately, and coin values are cached after
 * their first read.
 */
package com.cyviro.count_it;

import android.content.SharedPreferences;
import android.text.format.DateUtils;
import android.util.Log;

import com.cyviro.pure2d.game.app.AppPreferences;

public class GameProgress extends AppPreferences {

	final protected static String logTag = GameProgress.class.getSimpleName();

	/**
	 * -1 means not yet read; the first getter call loads the stored value and caches it.
	 */
	private int coins = -1;
	public int coinsSpent = -1;

	/**
	 * @param preferences
	 */
	public GameProgress(SharedPreferences preferences) {
		super(preferences);

		// rewarded time
		final long now = System.currentTimeMillis();
		// If the clock moved back so a stored time lies in the future, it is reset to now;
		// otherwise canClaimDailyReward would wait until that future time plus a full day.
		if (now < getRewardedTime()) {
			// time was changed, reset
			setRewardedTime(now);
		}

		// notified time
		if (now < getNotifiedTime()) {
			// time was changed, reset
			setNotifiedTime(now);
		}
	}

	// Coins
	public final int getCoins() {
		if (coins < 0) {
			// New players start with 300 coins when nothing is stored.
			coins = preferences.getInt("COINS", 300);
		}
		return coins;
	}

	public final void setCoins(int coins) {
		this.coins = coins;

		editor.putInt("COINS", coins);
		save();
	}

	// The Coins Spent
	public final int getCoinsSpent() {
		if (coinsSpent < 0) {
			coinsSpent = preferences.getInt("COINS_SPENT", 0);
		}
		return coinsSpent;
	}

	public final int getAvailableCoins() {
		return getCoins() - getCoinsSpent();
	}

	// Equiped Item
	public final void setEquippedItem(int id) {
		editor.putInt("EQUIP_ITEM", id);
		save();
	}

	// review state
	public final void setReviewState(int state) {
		editor.putInt("REVIEW", state);
		save();
	}

	// Rewarded time
	private long getRewardedTime() {
		return preferences.getLong("REWARDED_TIME", 0);
	}

	public final void setRewardedTime(long time) {
		editor.putLong("REWARDED_TIME", time);
		save();
	}

	public final boolean canClaimDailyReward() {
		// An unset time reads as 0, so a new player can claim at once; after setRewardedTime(T)
		// the next claim opens at T + 24h.
		return System.currentTimeMillis() - getRewardedTime() >= DateUtils.DAY_IN_MILLIS;
	}

	// Notification
	public final long getNotifiedTime() {
		return preferences.getLong("NOTIFIED_TIME", 0);
	}

	public final void setNotifiedTime(long time) {
		editor.putLong("NOTIFIED_TIME", time);
		save();
	}

	// Level Points
	public final int getLevelPoints(final String level) {
		// Keys embed the level name or mode number, e.g. mode 2 uses MODE_HIGH_SCORE_2; keys never
		// written read as 0.
		return preferences.getInt(String.format("LEVEL_POINTS_%s", level), 0);
	}

	// Level High Scores
	public final int getModeHighScore(final int mode) {
		return preferences.getInt(String.format("MODE_HIGH_SCORE_%s", mode), 0);
	}

	public final void setModeHighScore(final int mode, final int score) {
		Log.d(logTag, "setModeHighScore(): " + mode + " = " + score);
		editor.putInt(String.format("MODE_HIGH_SCORE_%s", mode), score);
		save();
	}

	// Ads
	public final boolean hasPurchasedAds() {
		return preferences.getBoolean("ADS_PURCHASED", false);
	}

}
