/*
 * Checks that a JSON config served over HTTP on the loopback address changes the daily reward, the
 * interstitial gap and the forced update, and that a RemoteConfig built from partial JSON falls
 * back to defaults. launchServing starts a JDK HttpServer that answers with the given JSON,
 * launches the game, waits until gameTuning.settings is non-null, and stops the server in a
 * finally block. The first two tests rely on the launch fetching from that server; the last builds
 * RemoteConfig directly, with no server and no activity.
 */
package com.cyviro.count_it.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.CountItApplication;
import com.cyviro.count_it.TestHost;
import com.cyviro.count_it.activities.MainActivity;
import com.cyviro.count_it.model.RemoteConfig;
import com.cyviro.count_it.scene.UpdateDialog;
import com.google.android.gms.ads.InterstitialAd;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Issue 14: the remote config, served on this machine at SERVER_URL while a test runs. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    /** Launches the game while the config server answers with the JSON; the server is up only until it applied. */
    private static MainActivity launchServing(String json) throws Exception {
        // The address and port are fixed, so each server must be stopped before the next test
        // binds the same port; backlog 0 lets the system pick its default queue length.
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
        // The root context matches every request path, so any path the game asks for gets the same
        // JSON with status 200.
        server.createContext("/", exchange -> {
            final byte[] body = json.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, so the Content-Length
            // header stays right if the JSON holds multi-byte characters.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            final MainActivity activity = TestHost.launch();
            // The wait lasts up to 10000 ms; a false result fails here, so no activity whose
            // config never arrived is returned.
            assertTrue(TestHost.waitFor(() -> CountItApplication.getInstance().gameTuning.settings != null, 10000));
            return activity;
        } finally {
            // stop(0) closes at once without waiting for open exchanges, and it runs even when the
            // wait fails, so the port is freed.
            server.stop(0);
        }
    }

    @Test
    public void aServedConfigSetsTheDailyRewardAndTheAdGap() throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofDays(1).plusMinutes(1));
        final MainActivity activity = launchServing("{\"DAILY_REWARD_COINS\": 700, \"AD_INTERSTITIAL_TIME_GAP\": 60000}");
        final HomeScene home = (HomeScene) activity.scene.pageManager.a();
        // The 100 frames give the game time to make its interstitial request before the next line
        // checks for it.
        TestHost.frames(100);
        assertNotNull(InterstitialAd.lastCreated().pendingRequest());

        TestHost.tap(activity, home.rewardCoin);
        TestHost.frames(3000);
        // A total of 1000 only holds if the served 700 was paid, not the default 500 that the last
        // test shows.
        assertEquals("1000", TestHost.text(home.coinsText));
        assertEquals(1000, TestHost.progress().preferences.getInt("COINS", 0));

        // a minute after the launch the next interstitial may show (the default gap is 3 minutes)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60));
        // Example: the served gap is 60000 ms and exactly 60 s have passed, so the interval counts
        // as elapsed; with 180000 ms it would not.
        assertTrue(CountItApplication.getInstance().getInterstitial().isIntervalElapsed());
    }

    @Test
    public void forceUpdateShowsTheDialogWhoseButtonOpensTheAppLink() throws Exception {
        final MainActivity activity = launchServing("{\"FORCE_UPDATE\": 1, \"APP_URL\": \"http://127.0.0.1/count-it\"}");
        assertTrue(TestHost.waitFor(() -> activity.scene.pageManager.a() instanceof UpdateDialog, 2000));
        // With the update forced, no interstitial request is pending.
        assertNull(InterstitialAd.lastCreated().pendingRequest());

        final UpdateDialog dialog = (UpdateDialog) activity.scene.pageManager.a();
        TestHost.frames(500); // the dialog slides in before its button is where it stays
        TestHost.tap(activity, dialog.a("btnUpdate"));
        // The link is started through the application, so the intent is read from the
        // application's shadow; a null here means the button started nothing.
        final Intent opened = shadowOf(CountItApplication.getInstance()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/count-it", opened.getDataString());
    }

    @Test
    public void missingKeysTakeTheDefaults() throws Exception {
        TestHost.reset();
        // Only FORCE_UPDATE (0) and TFJS (2) are given, so each other field is checked against its
        // default, and TFJS is read into tjsValue.
        final RemoteConfig config = new RemoteConfig(new JSONObject("{\"FORCE_UPDATE\": 0, \"TFJS\": 2}"));
        assertFalse(config.forceUpdate);
        assertEquals(AppConstants.appUrl, config.appUrl);
        assertEquals("", config.fbBannerUrl);
        assertNull(config.inventory);
        assertEquals(500, config.dailyRewardCoins);
        assertEquals(180000, config.adInterstitialTimeGap);
        // A delta of 0f demands exact float equality.
        assertEquals(0.5f, config.adVideoChance, 0f);
        assertEquals(2f, config.tjsValue, 0f);
    }
}
