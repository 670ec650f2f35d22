/*
 * Robolectric tests of the game's Play Games and Facebook friends features. Requests made before
 * the games client connects answer at once without effect, are kept, and run once on connect, when
 * remote leaderboard scores are also merged into local progress. The friends page lists whatever
 * the Graph request for the app's scores returns. Tests drive the game with TestHost taps and
 * frames and control the services through hooks such as g.lastBuilt, connectForTest and
 * GraphRequest.answerForTest.
 */
package com.cyviro.count_it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.cyviro.count_it.activities.MainActivity;
import com.cyviro.count_it.game.ArcadeScene;
import com.cyviro.count_it.game.HomeScene;
import com.cyviro.count_it.scene.FriendsDialog;
import com.cyviro.pure2d.game.playgames.PlayGamesClient;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.google.android.gms.common.api.g;
import com.google.android.gms.games.Achievements;
import com.google.android.gms.games.Leaderboards;
import com.google.android.gms.games.a.LeaderboardScore;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Issue 13: Play Games (leaderboards, achievements, remote scores) and the Facebook friends leaderboard. */
@RunWith(RobolectricTestRunner.class)
public class GameServicesTest {

    @After
    public void signOut() {
        // AccessToken.setCurrent is process-wide, so a token set by one test would leave the next
        // test signed in.
        AccessToken.setCurrent(null);
    }

    @Test
    public void playGamesFailsOnceSignedOutThenReplaysAndMergesScoresOnConnect() throws Exception {
        final MainActivity activity = TestHost.launch();
        final HomeScene home = (HomeScene) activity.scene.pageManager.a();
        TestHost.frames(100);
        // At launch the games client has not connected, so the single toast is the sign-in
        // failure; the later check against a count of 1 relies on it.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Google Game Service sign-in failed!", ShadowToast.getTextOfLatestToast());

        TestHost.tap(activity, home.a("btnLeaderboards"));
        // Signed out, the leaderboard tap starts no activity and adds no toast, and mode 0's local
        // high score stays 0.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(0, TestHost.progress().getModeHighScore(0));

        final g client = g.lastBuilt();
        // The client answers leaderboard 0 with rank 7 and score 900 and leaderboard 4 with 5000;
        // the assertions below trace the first into mode 0's high score and the rank text, and the
        // second into the coin count.
        client.scores.put(AppConstants.leaderboardIds[0], new LeaderboardScore(7, 900));
        client.scores.put(AppConstants.leaderboardIds[4], new LeaderboardScore(3, 5000));
        // Connecting replays the request left by the earlier tap, so the leaderboards screen
        // starts now with request code 1001 without a second tap.
        client.connectForTest();
        TestHost.frames(100);
        final IntentForResult shown = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Leaderboards.ACTION_SHOW_LEADERBOARDS, shown.intent.getAction());
        assertEquals(1001, shown.requestCode);
        assertEquals(900, TestHost.progress().getModeHighScore(0));
        assertEquals("5000", TestHost.text(home.a("txtCoin")));

        TestHost.tap(activity, home.a("btnArcade"));
        assertTrue(TestHost.waitFor(() -> activity.scene.pageManager.a() instanceof ArcadeScene, 3000));
        final ArcadeScene chapters = (ArcadeScene) activity.scene.pageManager.a();
        TestHost.frames(100);
        // The arcade page fills the you_rank string with the rank 7 taken from leaderboard 0.
        assertEquals(activity.getString(R.string.you_rank, 7), TestHost.text(chapters.a("txtRank")));
    }

    @Test
    public void friendsOpenNothingSignedOutAndListFriendsScoresSignedIn() throws Exception {
        final MainActivity activity = TestHost.launch();
        final HomeScene home = (HomeScene) activity.scene.pageManager.a();
        TestHost.tap(activity, home.a("btnFriends"));
        TestHost.frames(300);
        // Signed out, the friends tap leaves the home page in place and signs nobody in.
        assertTrue(activity.scene.pageManager.a() instanceof HomeScene);
        assertNull(AccessToken.getCurrent());

        AccessToken.setCurrent(new AccessToken("1234", "user_friends"));
        // The canned answer for the app's scores path holds two players; each name and score must
        // appear in the friends dialog's screen description.
        GraphRequest.answerForTest(activity.getString(R.string.facebook_app_id) + "/scores", new JSONObject(
                "{\"data\":[{\"user\":{\"id\":\"1\",\"name\":\"Ann\"},\"score\":42},"
                        + "{\"user\":{\"id\":\"2\",\"name\":\"Bob\"},\"score\":7}]}"));
        TestHost.tap(activity, home.a("btnFriends"));
        assertTrue(TestHost.waitFor(() -> activity.scene.pageManager.a() instanceof FriendsDialog, 3000));
        TestHost.frames(300);
        final String screen = activity.scene.describeScreen();
        assertTrue(screen, screen.contains("username \"Ann\"") && screen.contains("score \"42\""));
        assertTrue(screen, screen.contains("username \"Bob\"") && screen.contains("score \"7\""));
    }

    @Test
    public void aRequestMadeWhileSignedOutIsReplayedOnceOnConnect() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final PlayGamesClient games = new PlayGamesClient(activity, new String[]{"lb0", "lb1"}, new String[]{"ach0"});
        final g client = g.lastBuilt();
        // Before connect neither call can show anything, so both answer false, yet both are kept
        // for the connect.
        assertFalse(games.showLeaderboard(1));
        assertFalse(games.showAchievements());

        client.connectForTest();
        final Map<Integer, Intent> shown = new HashMap<>();
        for (IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            // put returns any value already stored for a request code, so null on every put proves
            // no request code was started twice.
            assertNull(shown.put(next.requestCode, next.intent));
        }
        assertEquals(2, shown.size());
        // Leaderboard index 1 resolves to the second id passed to the constructor.
        assertEquals("lb1", shown.get(1001).getStringExtra(Leaderboards.EXTRA_LEADERBOARD_ID));
        assertEquals(Achievements.ACTION_SHOW_ACHIEVEMENTS, shown.get(1002).getAction());

        // A second connect starts nothing, so the kept requests were dropped after their one
        // replay.
        client.connectForTest();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void anIndexPastTheListIsRefused() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final PlayGamesClient games = new PlayGamesClient(activity, new String[]{"lb0"}, new String[]{"ach0"});
        final g client = g.lastBuilt();
        client.connectForTest();

        // With one leaderboard id and one achievement id, index 1 is past both arrays; each call
        // answers false or null, and the client records no score and no unlock.
        assertFalse(games.showLeaderboard(1));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(games.submitScore(1, 10));
        assertTrue(client.scores.isEmpty());
        assertNull(games.loadLeaderboard(1));
        assertFalse(games.unlockAchievement(1));
        assertTrue(client.unlocked.isEmpty());
    }
}
