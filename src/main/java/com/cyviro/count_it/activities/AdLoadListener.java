/*
 * Banner ad callback: once an ad loads, it gives the activity's banner view to the current scene,
 * and does nothing while no scene exists.
 */
package com.cyviro.count_it.activities;

import com.google.android.gms.ads.AdListener;

final class AdLoadListener extends AdListener {
   final MainActivity activity;

   AdLoadListener(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void onAdLoaded() {
      if (this.activity.scene != null) {
         this.activity.scene.setAdView(this.activity.adView);
      }
   }
}
