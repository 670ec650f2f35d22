/*
 * Posted to the activity's handler after remote config loads with a non-negative interstitial time
 * gap. It only asks the interstitial to load an ad.
 */
package com.cyviro.count_it.activities;

import com.cyviro.pure2d.game.services.ads.Interstitial;

final class OfferRunnable implements Runnable {
   final MainActivity activity;
   final Interstitial offer;

   OfferRunnable(MainActivity mainActivity, Interstitial interstitial) {
      this.activity = mainActivity;
      this.offer = interstitial;
   }

   @Override
   public final void run() {
      this.offer.loadAd();
   }
}
