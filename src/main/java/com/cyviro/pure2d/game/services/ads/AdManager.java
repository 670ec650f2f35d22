/*
 * Wraps a banner and an interstitial from the Google Mobile Ads SDK, either of which may be null.
 * A load starts only when no load is in flight. InterstitialAdListener clears loading, resets the
 * retry delay on success, and on failure posts retryTask after the delay and doubles it. canShowAd
 * either shows a loaded interstitial or starts a load.
 */
package com.cyviro.pure2d.game.services.ads;

import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager extends InterstitialBase {
  private static final String LOG_TAG = AdManager.class.getSimpleName();

  public AdListener adListener;
  protected AdView bannerView;
  protected InterstitialAd interstitialAd;
  boolean loading = false;
  /**
   * Package-private so InterstitialAdListener can update it. The delay runs 3000, 6000, 12000 ms
   * over successive failures and returns to 3000 after a load succeeds.
   */
  int retryDelayMillis = 3000;
  
  /**
   * A no-argument Handler binds to the looper of the thread that constructs AdManager, so retries
   * run on that thread.
   */
  Handler handler = new Handler();
  Runnable retryTask = new AdRetryTask(this);
  
  private boolean childDirected = false;

  public AdManager(AdView bannerView, InterstitialAd interstitialAd) {
    this.bannerView = bannerView;
    this.interstitialAd = interstitialAd;

    // Every interstitial request is therefore tagged for child-directed treatment.
    this.childDirected = true;

    if (this.bannerView != null) {
      this.bannerView.setAdListener(new BannerAdListener(this));
    }

    if (this.interstitialAd != null) {
      this.interstitialAd.setAdListener(new InterstitialAdListener(this));
    }
  }

  @Override
  public final void setIntervalMillis(int timeInMillis) {
    super.setIntervalMillis(timeInMillis);
  }

  @Override
  public final boolean loadAd() {
    if (interstitialAd != null && !loading) {
      // A queued retry is dropped first, so a direct load and a delayed retry do not both start.
      handler.removeCallbacks(retryTask);
      loading = true;
      interstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(childDirected).build());
      return true;
    }
    return false;
  }

  @Override
  public final boolean canShowAd(boolean force) {
    // Returns true only when an ad was actually shown. If showing is allowed but nothing is loaded
    // yet, it starts a load and returns false.
    if (super.canShowAd(force)) {
      if (interstitialAd != null) {
        if (interstitialAd.isLoaded()) {
          interstitialAd.show();
          return true;
        }
        if (!loading) {
          loadAd();
        }
      }
    }
    return false;
  }

  @Override
  public final void setEnabled(boolean b) {
    super.setEnabled(b);
    if (bannerView != null) {
      // GONE also frees the banner's layout space when ads are disabled.
      bannerView.setVisibility(b ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public final void pause() {
    if (bannerView != null) {
      bannerView.pause();
    }
  }

  @Override
  public final void resume() {
    if (bannerView != null) {
      bannerView.resume();
    }
  }

  @Override
  public final void destroy() {
    if (bannerView != null) {
      bannerView.destroy();
    }
    // Removes any pending retry so loadAd does not run after destroy.
    handler.removeCallbacks(retryTask);
  }
}
