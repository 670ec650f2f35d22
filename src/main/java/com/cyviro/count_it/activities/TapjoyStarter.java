package com.cyviro.count_it.activities;

import com.cyviro.count_it.R;
import com.tapjoy.TapjoyConnect;

/**
 * Posted from a(f) when the video-ad check passes. It connects with the Tapjoy id and
 * key from resources.
 */
final class TapjoyStarter implements Runnable {
   final MainActivity activity;

   TapjoyStarter(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void run() {
      TapjoyConnect.requestTapjoyConnect(this.activity, this.activity.getString(R.string.tapjoy_app_id), this.activity.getString(R.string.tapjoy_secret_key));
   }
}
