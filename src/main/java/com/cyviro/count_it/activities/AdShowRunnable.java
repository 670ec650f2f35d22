/*
 * Runnable that turns off the application's interstitial manager, then gives the activity's banner
 * view to its scene; it needs the scene to already be non-null.
 */
package com.cyviro.count_it.activities;

import com.cyviro.count_it.CountItApplication;

public final class AdShowRunnable implements Runnable {
   final MainActivity activity;

   public AdShowRunnable(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void run() {
      ((CountItApplication)this.activity.application).getInterstitial().setEnabled(false);
      this.activity.scene.setAdView(this.activity.adView);
   }
}
