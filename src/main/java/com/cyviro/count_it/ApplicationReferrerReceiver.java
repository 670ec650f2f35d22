/*
 * Handles the Play Store install-referrer broadcast. It matches the referrer extra or the intent
 * data against three fixed codes and raises the stored coin total to the matching amount when that
 * is higher. It also records the first non-empty referrer in the game's preferences.
 */
package com.cyviro.count_it;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ApplicationReferrerReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();

		if ("com.android.vending.INSTALL_REFERRER".equalsIgnoreCase(action)) {
			final String extra = intent.getStringExtra("referrer");
			// A missing extra becomes an empty string, so the comparisons below need no null
			// checks and nothing gets saved.
			final String referrer = extra != null ? extra : "";
			final Uri data = intent.getData();

			// check the referrer by the query
			int coins = 0;
			// Case is ignored and the first match wins. Coins are only ever raised: 300 coins with
			// GET_3000 becomes 3000, while 4000 stays 4000.
			if (referrer.equalsIgnoreCase("GET_3000") || (data != null && data.toString().equalsIgnoreCase("GET_3000"))) {
				coins = 3000;
			} else if (referrer.equalsIgnoreCase("GET_5000") || (data != null && data.toString().equalsIgnoreCase("GET_5000"))) {
				coins = 5000;
			} else if (referrer.equalsIgnoreCase("GET_9999") || (data != null && data.toString().equalsIgnoreCase("GET_9999"))) {
				coins = 9999;
			}

			final GameProgress progress = (GameProgress) CountItApplication.getInstance().preferences;
			// give more coins if possible
			if (coins > progress.getCoins()) {
				progress.setCoins(coins);
			}
			// save the referrer
			if (!referrer.isEmpty() && progress.preferences.getString("REFERRER", "").isEmpty()) {
				progress.editor.putString("REFERRER", referrer);
				progress.save();
			}
		}
	}
}
