/*
 * Android activity that starts the game stage and wires its services. onCreate counts launches,
 * turns on immersive mode and sets up the games client, leaderboard, analytics, banner,
 * interstitial manager, billing binding, video ads and an hourly alarm. createScene fixes the
 * surface size and builds the GameScene that later callbacks post work to. onStart loads music and
 * sound effects in the background, and onStop releases them. When the remote config loader
 * finishes, its JSON replaces the tuning settings. It then either queues a force-update dialog or
 * starts loading the interstitial offer and, when the video-ad check passes, the small runnable
 * classes in this package.
 */
package com.cyviro.count_it.activities;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.funzio.pure2D.BaseStage;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.CountItApplication;
import com.cyviro.count_it.GameProgress;
import com.cyviro.count_it.GameTuning;
import com.cyviro.count_it.R;
import com.cyviro.count_it.screen.GameScreen;
import com.cyviro.count_it.game.GameScene;
import com.cyviro.count_it.model.RemoteConfig;
import com.cyviro.pure2d.game.activities.ImmersiveListener;
import com.cyviro.pure2d.game.activities.StageActivity;
import com.cyviro.pure2d.game.app.AppPreferences;
import com.cyviro.pure2d.game.scene.StageScene;
import com.cyviro.pure2d.game.services.ads.AdManager;
import com.cyviro.pure2d.game.services.ads.Interstitial;
import com.cyviro.pure2d.game.services.analytics.GoogleAnalyticsTracker;
import com.cyviro.pure2d.game.service.billing.util.BillingHelper;
import com.cyviro.pure2d.game.service.billing.util.BillingResult;
import com.cyviro.pure2d.game.service.billing.util.BillingServiceConnection;
import com.cyviro.pure2d.game.service.billing.util.ResultListener;
import com.cyviro.pure2d.game.billing.impl.ForwardingResultListener;
import com.cyviro.pure2d.game.billing.impl.GoogleBillingService;
import com.cyviro.pure2d.game.playgames.PlayGamesClient;
import com.cyviro.pure2d.game.services.leaderboard.Leaderboard;
import com.cyviro.pure2d.game.views.SubSamplingImageView;
import com.vungle.publisher.VunglePub;

import org.json.JSONObject;

public class MainActivity extends StageActivity implements OptionsFragmentListener {

    /**
     * Assigned only in createScene. The config callback posts ForceUpdateRunnable through it, so
     * it must be set before remote config arrives with forceUpdate.
     */
    protected GameScene gameScene;
    /**
     * Assigned only in addAdSenseBanner, so it stays null when ads are removed or already
     * purchased. AdLoadListener and AdShowRunnable pass this value to the scene.
     */
    AdView adView;
    /**
     * The loader callback applies remote config only when the finished loader is this exact
     * instance (reference comparison), so another loader with the same data is ignored.
     */
    public com.funzio.pure2D.loaders.a.j configLoader;

    /**
     * Created once and reposted to the handler each time the video-ad check in the loader callback
     * passes.
     */
    private final Runnable tapjoyTask = new TapjoyStarter(this);
    /**
     * Cached so that repeated showOptions calls reuse one dialog instance instead of building a
     * new one.
     */
    private DialogFragment dialogFragment;
    private InterstitialAd interstitialAd;
    private final VunglePub vungle = VunglePub.getInstance();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // increase launch counter
        final AppPreferences preferences = application.getPreferences();
        // Reads the stored count, adds one and saves it. The loader callback later reads this
        // count and lets video ads start once it reaches 15.
        preferences.editor.putLong("NUM_LAUNCHED", preferences.getNumLaunched() + 1);
        preferences.save();

        // enable full screen/immersive mode
        keepImmersive = true;
        // immersive mode needs API 19
        if (Build.VERSION.SDK_INT >= 19) {
            // Hides the status and navigation bars and lays content out behind them. Sticky
            // immersive lets a swipe show the bars briefly without leaving this mode.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            // subscribe to visibility change
            final View decorView = getWindow().getDecorView();
            // ImmersiveListener receives both the activity and the decor view whose system UI
            // visibility changes it is told about.
            decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveListener(this, decorView));
        }

        // debug views
        setDebugVisible(AppConstants.debugCheckGlError, AppConstants.debugFps);

        // init stuff
        application.setGamesClient(new PlayGamesClient(this, AppConstants.leaderboardIds, AppConstants.achievementIds));
        final GameTuning tuning = ((CountItApplication) application).gameTuning;
        // Uses the remote fbBannerUrl only when settings exist and the URL is non-empty; otherwise
        // it uses the resource string. For example, before any remote config has been stored,
        // settings is null and the resource URL is used.
        final String bannerUrl = tuning.settings != null && !tuning.settings.fbBannerUrl.isEmpty() ? tuning.settings.fbBannerUrl
                : AppConstants.resources.getString(R.string.facebook_banner_url);
        application.setLeaderboard(new Leaderboard(this, getString(R.string.facebook_app_id), getString(R.string.facebook_app_url),
                bannerUrl));
        application.setAnalytics(new GoogleAnalyticsTracker(this));
        // A banner is created only when ads are not removed by the debug flag and have not been
        // purchased; otherwise banner is null and adView stays null.
        final AdView banner = (!AppConstants.debugRemoveAds && !((GameProgress)((CountItApplication)application).preferences).hasPurchasedAds()) ?
                // try to show AdMob banner
                addAdSenseBanner() : null;

        // create AdMob interstitial
        interstitialAd = addAdSenseInterstitial();

        // init interstitial manager
        final AdManager interstitial = new AdManager(banner, interstitialAd);
        // Starts with the interval from local tuning; the loader callback applies it again after
        // remote settings are stored.
        interstitial.setIntervalMillis(((CountItApplication)application).gameTuning.getAdInterstitialInterval());
        // Starts the interval clock at launch, using elapsedRealtime, the same clock
        // VungleEventListener writes after a video view.
        interstitial.lastShownTime = SystemClock.elapsedRealtime();
        // The interstitial is always created, but the manager is disabled when ads were purchased.
        interstitial.setEnabled(!((GameProgress)((CountItApplication)application).preferences).hasPurchasedAds());
        interstitial.adListener = new AdLoadListener(this);
        application.setInterstitial(interstitial);

        // billing service
        final GoogleBillingService billingService = new GoogleBillingService(this, AppConstants.googleLicenseKey);
        application.setBillingService(billingService);
        // The helper is set up here, one step at a time. Only a NullPointerException is caught, so
        // the IllegalStateException from a second setup still propagates out of onCreate.
        try {
            final BillingListener billingListener = new BillingListener(this);
            final BillingHelper helper = billingService.helper;
            final ResultListener listener = new ForwardingResultListener(billingService, billingListener);
            // The helper must not be disposed and must not be set up already. A repeat setup
            // throws before any new connection is stored.
            helper.checkNotDisposed();
            if (helper.setupDone) {
                throw new IllegalStateException("IAB helper is already set up.");
            }
            // The connection receives the forwarding listener, which wraps both the billing
            // service and BillingListener.
            helper.serviceConnection = new BillingServiceConnection(helper, listener);
            final Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            // Binds only if at least one service resolves for the billing intent restricted to the
            // Play Store package. Otherwise the listener gets result code 3 at once, and
            // BillingListener logs it as an error.
            if (!helper.context.getPackageManager().queryIntentServices(intent, 0).isEmpty()) {
                helper.context.bindService(intent, helper.serviceConnection, Context.BIND_AUTO_CREATE);
            } else {
                listener.onResult(new BillingResult(3, "Billing service unavailable on device."));
            }
        } catch (NullPointerException e) {
            // Startup continues after this log, so the activity runs without a working billing
            // setup.
            Log.e(TAG, "Problem setting up In-app Billing!", e);
        }

        // Vungle
        if (!AppConstants.debugRemoveVideoAds && vungle != null) {
            vungle.init(this, getResources().getString(R.string.vungle_app_id));
            // The listener shares the same AdManager instance, so video views update the
            // lastShownTime that was set above.
            vungle.setEventListeners(new VungleEventListener(this, interstitial));
        }

        // schedule alarm
        final long futureInterval = 60L * 60L * 1000L;
        ((CountItApplication)application).scheduleAlarm(futureInterval);
    }

    /**
     * Adds a SMART_BANNER AdView at the bottom centre of the decor root view, with wrap_content
     * size. It stores the view in adView and sends a request tagged for child-directed treatment.
     */
    private AdView addAdSenseBanner() {
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView().getRootView();
        AdView banner = new AdView(this);
        adView = banner;
        banner.setAdSize(AdSize.SMART_BANNER);
        banner.setAdUnitId(getString(R.string.banner_ad_unit_id));
        ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        rootView.addView(banner, lp);
        AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
        banner.loadAd(adRequest);

        return banner;
    }

    /**
     * Only sets the ad unit id; no ad request is made here.
     */
    private InterstitialAd addAdSenseInterstitial() {
        InterstitialAd interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        return interstitial;
    }

    @Override
    public final boolean initViews() {

        // The splash image is set only when the base views were built; otherwise this returns
        // false without touching the splash view.
        if (super.initViews()) {
            final SubSamplingImageView splashView = (SubSamplingImageView) findViewById(R.id.iv_splash);
            splashView.setSubSampleFromDrawable(R.drawable.custom_splash);

            return true;
        }

        return false;
    }

    @Override
    public final StageScene createScene() {
        // The scaled sizes are truncated to ints, because the surface holder takes whole pixels.
        final int width = (int) AppConstants.scaledWidth;
        final int height = (int) AppConstants.scaledHeight;
        new StringBuilder("setFixedSize(): ").append(width).append(", ").append(height);
        stage.getHolder().setFixedSize(width, height);
        // Creates the point on the first call and reuses it on later calls, so calling createScene
        // again does not allocate a new one.
        if (stage.c == null) {
            stage.c = new Point(width, height);
        } else {
            stage.c.set(width, height);
        }
        if (stage.b != null) {
            // Each ratio divides by the size plus one. For example, c.x 720 with b.width() 719
            // gives 720 / 720 = 1.0.
            stage.d.set((float) stage.c.x / (stage.b.width() + 1), (float) stage.c.y / (stage.b.height() + 1));
        }
        // A new GameScene is made on every call and replaces the previous reference.
        gameScene = new GameScene(this);

        return gameScene;
    }

    @Override
    public void onStart() {
        super.onStart();

        final GameScreen screen = ((CountItApplication) application).getSoundEngine();
        // Music is loaded again on every onStart, because onStop releases the sound engine. Each
        // start/stop pair loads and frees the music and all the effects.
        screen.music = new com.funzio.pure2D.j.c(screen.context.getAssets(), "sounds/music.ogg");
        screen.music.b();
        screen.playMusic(screen.music);
        // Each entry pairs a distinct integer id from 1 to 15 with an asset path; some entries
        // also call a(n) with their own value.
        final com.funzio.pure2D.j.j[] sounds = {new com.funzio.pure2D.j.d(1, screen.context.getAssets(), "sounds/game_start.mp3").a(10),
                new com.funzio.pure2D.j.d(6, screen.context.getAssets(), "sounds/soft_click.mp3"),
                new com.funzio.pure2D.j.d(10, screen.context.getAssets(), "sounds/button_click.mp3"),
                new com.funzio.pure2D.j.d(2, screen.context.getAssets(), "sounds/right.mp3"),
                new com.funzio.pure2D.j.d(4, screen.context.getAssets(), "sounds/soft_right.mp3"),
                new com.funzio.pure2D.j.d(3, screen.context.getAssets(), "sounds/wrong.mp3"),
                new com.funzio.pure2D.j.d(5, screen.context.getAssets(), "sounds/activate_item.mp3").a(5),
                new com.funzio.pure2D.j.d(7, screen.context.getAssets(), "sounds/jump.mp3"),
                new com.funzio.pure2D.j.d(8, screen.context.getAssets(), "sounds/tick_tock.mp3").a(5),
                new com.funzio.pure2D.j.d(9, screen.context.getAssets(), "sounds/level_clear.mp3").a(10),
                new com.funzio.pure2D.j.d(11, screen.context.getAssets(), "sounds/invincible.ogg").a(9),
                new com.funzio.pure2D.j.d(12, screen.context.getAssets(), "sounds/celebration.mp3").a(10),
                new com.funzio.pure2D.j.d(13, screen.context.getAssets(), "sounds/time_attack.ogg").a(5),
                new com.funzio.pure2D.j.d(14, screen.context.getAssets(), "sounds/transition.mp3"),
                new com.funzio.pure2D.j.d(15, screen.context.getAssets(), "sounds/explosion.mp3")};
        final com.funzio.pure2D.j.h loadTask = new com.funzio.pure2D.j.h(screen, (byte) 0);
        // Above API 11 the loads use the shared thread pool, so they run in parallel instead of on
        // the serial default executor.
        if (Build.VERSION.SDK_INT > 11) {
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, sounds);
        } else {
            loadTask.execute(sounds);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        ((CountItApplication)application).getSoundEngine().release();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // intentionally does not save instance state
    }


    @Override
    public void onResume() {
        super.onResume();

        // Facebook
        com.facebook.a.a_2.a(this);

        // resume the scene's input
        if (scene != null) {
            // Resuming happens only when a scene already exists; the work is wrapped in
            // ResumeAdRunnable and handed to the scene.
            scene.a(new ResumeAdRunnable(this));
        }

        // Vungle
        if (!AppConstants.debugRemoveVideoAds) {
            // Matches onPause under the same debug flag, so the video ad library receives paired
            // lifecycle calls.
            vungle.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Facebook
        com.facebook.a.a_2.b(this);

        // Vungle
        if (!AppConstants.debugRemoveVideoAds) {
            vungle.onPause();
        }
    }

    public final void showOptions() {
        // Removes any options fragment already tagged, adds the transaction to the back stack,
        // then shows the cached dialog only if it is not already added. An IllegalStateException
        // from show is logged and not rethrown.
        final FragmentTransaction ft = getFragmentManager().beginTransaction();
        final Fragment prev = getFragmentManager().findFragmentByTag(OptionsFragment.TAG);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        if (dialogFragment == null) {
            dialogFragment = OptionsFragment.newInstance();
        }

        if (!dialogFragment.isAdded()) {
            try {
                dialogFragment.show(ft, OptionsFragment.TAG);
            } catch (IllegalStateException e) {
                Log.e(TAG, null, e);
            }
        }
    }

    @Override
    public final void a(final com.funzio.pure2D.loaders.a.f loader) {
        // Remote config is applied only when the finished loader is configLoader and its data is
        // non-null. Force update and the ad paths are mutually exclusive: a forced update skips
        // both the offer and video ads.
        super.a(loader);

        if (loader.c()) {
            if (loader == configLoader) {
                final JSONObject data = configLoader.d();
                if (data != null) {
                    // save settings
                    final RemoteConfig settings = new RemoteConfig(data);
                    ((CountItApplication) application).gameTuning.settings = settings;

                    // force update
                    if (settings.forceUpdate) {
                        gameScene.a(new ForceUpdateRunnable(this));
                    } else {
                        final Interstitial offer = ((CountItApplication) application).getInterstitial();
                        if (offer != null) {
                            // show offer?
                            if (settings.adInterstitialTimeGap >= 0) {
                                handler.post(new OfferRunnable(this, offer));
                            }

                            // Applied again after the new settings were stored in gameTuning, so
                            // the interval is read from the updated tuning.
                            offer.setIntervalMillis(((CountItApplication) application).gameTuning.getAdInterstitialInterval());
                        }

                        // Video ads?
                        if (settings.adVideoChance >= 0) {
                            final GameProgress progress = (GameProgress) ((CountItApplication) application).preferences;
                            // There are three ways in: 15 or more launches, a TFJS counter that is
                            // already positive, or a random draw below the chance. With chance 0.3
                            // on a third launch, the first pass happens with 30% probability.
                            // After that, TFJS is at least 1, so every later config load passes.
                            if (progress.getNumLaunched() >= 15 || progress.getFloat("TFJS") > 0 || Math.random() < settings.adVideoChance) {
                                // The counter is saved before the task is posted, so a pass is
                                // remembered even if the connect never runs.
                                progress.editor.putFloat("TFJS", progress.getFloat("TFJS") + 1);
                                progress.save();

                                handler.post(tapjoyTask);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the billing service that onCreate created and bound.
        application.getBillingService().dispose();

        // VUNGLE
        if (!AppConstants.debugRemoveVideoAds) {
            // Clears the listeners set in onCreate, under the same debug flag.
            vungle.clearEventListeners();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The billing service gets the result first. The login sees it only when billing did not
        // consume it.
        if (!application.getBillingService().handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);

            // Pass on the activity result to the helper for handling
            application.getLeaderboard().handleActivityResult(requestCode, resultCode, data);
        }
    }
}
