/*
 * Android application base for the game layer. onCreate gets the device id, builds preferences
 * through the subclass's createPreferences, stores the id under "UDID", saves, and gets the
 * vibrator before calling super.onCreate. Other code attaches the games client, interstitial,
 * leaderboard, analytics and billing objects through setters that return this, and their getters
 * return null until then. Toasts go through a handler on the main looper, so showMessage and
 * showToast work from any thread. Links and shares start activities from the application context.
 */
package com.cyviro.pure2d.game.app;

import android.app.NotificationManager;
import android.app.backup.BackupManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.funzio.pure2D.app.Pure2DApplication;
import com.cyviro.pure2d.game.services.ads.Interstitial;
import com.cyviro.pure2d.game.services.analytics.Analytics;
import com.cyviro.pure2d.game.billing.BillingService;
import com.cyviro.pure2d.game.services.leaderboard.Leaderboard;
import com.cyviro.pure2d.game.playgames.GamesApi;
import com.cyviro.pure2d.game.util.DeviceIds;

public abstract class GameApplication extends Pure2DApplication {

    protected static final String LOG_TAG = GameApplication.class.getSimpleName();

    // Device ID
    public String udid;

    protected BackupManager backupManager;
    /**
     * Null until onCreate assigns it, so vibrateIfEnabled and getPreferences need onCreate to have
     * run first.
     */
    public AppPreferences preferences;
    protected Vibrator vibrator;
    protected GamesApi gamesClient;
    protected Interstitial interstitial;
    protected Leaderboard leaderboard;
    protected Analytics analytics;
    protected BillingService billingService;
    /**
     * Only records the last value passed to cancelNotifications; setting it back to false does not
     * restore cancelled notifications.
     */
    public boolean notificationsCancelled = false;

    /** Posts to the main thread. */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {

        udid = DeviceIds.getUdid(this);
        new StringBuilder("UDID: ").append(udid);
        backupManager = new BackupManager(this);

        // createPreferences runs before super.onCreate, so a subclass implementation executes
        // before Pure2DApplication's own setup.
        preferences = createPreferences();
        preferences.editor.putString("UDID", udid);
        // This commits only when the preferences' applyImmediately is true; otherwise the UDID
        // stays queued in the shared editor until a later commit.
        preferences.save();

        // vibrateIfEnabled checks this for null before each use.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        super.onCreate();

    }

    /**
     * Passing true also cancels every notification this app has posted; false only clears the
     * flag. Returns this for chaining.
     */
    public final GameApplication cancelNotifications(boolean isCancelled) {
        this.notificationsCancelled = isCancelled;
        if (isCancelled) {
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        }
        return this;
    }

    /**
     * A null or empty link opens this app's own store page: first the market: URI, then the web
     * URL if no activity handles market:. FLAG_ACTIVITY_NEW_TASK is needed because startActivity
     * is called from an Application context, not an Activity.
     */
    public final void openLink(String link) {
        if (link != null && !link.isEmpty()) {
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (Exception e) {
                // Any failure to open the given link is logged and not rethrown.
                Log.e(LOG_TAG, null, e);
            }
        } else {
            final String packageName = this.getPackageName();
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                // An exception from this second startActivity reaches the caller.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    /**
     * Without an image, or when the MediaStore insert returns null or throws
     * IllegalStateException, the share goes out as plain text. Otherwise the image URI is attached
     * as a stream and the type becomes image/png.
     */
    public final void shareWithImage(String subject, String msg, Bitmap image) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        if (image != null) {
            try {
                String url = MediaStore.Images.Media.insertImage(getContentResolver(),
                        image, subject, msg);
                if (url != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
                    intent.setType("image/png");
                }
            } catch (IllegalStateException ise) {
                Log.e(LOG_TAG, null, ise);
            }
        }
        startActivity(intent);
    }

    public AppPreferences getPreferences() {
        return preferences;
    }

    /**
     * Called once from onCreate. It must return a non-null object because its editor is used
     * immediately.
     */
    abstract public AppPreferences createPreferences();

    public final void vibrateIfEnabled() {
        if (vibrator != null && preferences.isVibratorEnabled()) {
            // Vibrates for 100 ms, and only when the device has a vibrator and the vibration
            // preference is on (default true).
            vibrator.vibrate(100);
        }
    }

    public final GamesApi getGamesClient() {
        return gamesClient;
    }

    public final GameApplication setGamesClient(GamesApi gamesClient) {
        this.gamesClient = gamesClient;
        return this;
    }

    public final Interstitial getInterstitial() {
        return interstitial;
    }

    public final GameApplication setInterstitial(Interstitial interstitial) {
        this.interstitial = interstitial;
        return this;
    }

    public final Leaderboard getLeaderboard() {
        return leaderboard;
    }

    public final GameApplication setLeaderboard(Leaderboard leaderboard) {
        this.leaderboard = leaderboard;
        return this;
    }

    public final Analytics getAnalytics() {
        return analytics;
    }

    public final GameApplication setAnalytics(Analytics analytics) {
        this.analytics = analytics;
        return this;
    }

    public final Handler getHandler() {
        // Bound to the main looper, so posted runnables run on the UI thread whatever thread posts
        // them.
        return handler;
    }

    /**
     * Shows the message as a toast, long if durationMs is over 2 seconds; may be called from any
     * thread.
     */
    public final void showMessage(final String message, int durationMs) {
        // For example, 2000 gives LENGTH_SHORT and 2001 gives LENGTH_LONG. The real duration comes
        // from Toast, not from durationMs.
        final int length = durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(GameApplication.this, message, length).show();
            }
        });
    }

    /**
     * Shows a string resource as a short toast; may be called from any thread.
     */
    public final void showToast(int resId) {
        // getString runs on the calling thread, and 2000 maps to LENGTH_SHORT.
        showMessage(getString(resId), 2000);
    }

    public final BillingService getBillingService() {
        return billingService;
    }

    public final GameApplication setBillingService(BillingService billingService) {
        this.billingService = billingService;
        return this;
    }

}
