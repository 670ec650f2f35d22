/*
 * Tests the game modes reached from the home page buttons: Endless, Time Attack and Inferno,
 * whether opened by completing a chapter or offered for unlock. Helpers read pages through the
 * page manager's a(), tap tiles by value on the GameScene's playPage grid, and mark a chapter
 * complete by storing points for its last level through GameProgress's editor followed by save().
 * Stored bests are read per mode index with getModeHighScore: 1 for Endless and 2 for Time Attack.
 */
package com.cyviro.count_it.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.CountItApplication;
import com.cyviro.count_it.GameProgress;
import com.cyviro.count_it.TestHost;
import com.cyviro.count_it.activities.MainActivity;
import com.cyviro.count_it.board.SlotView;
import com.cyviro.count_it.scene.GameHud;
import com.cyviro.count_it.scene.LockedGameScreen;
import com.cyviro.count_it.scene.MessagePanel;
import com.cyviro.count_it.scene.PageDots;
import com.cyviro.count_it.scene.UnlockedModeDialog;
import com.funzio.pure2D.c.c;
import com.google.android.gms.common.api.g;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 9: Endless, Time attack and Inferno from the home page's mode buttons. */
@RunWith(RobolectricTestRunner.class)
public class GameModesTest {

    private static c page(MainActivity activity) {
        return activity.scene.pageManager.a();
    }

    private static String text(MainActivity activity, String id) {
        return TestHost.text(page(activity).a(id));
    }

    private static PlayScene playPage(MainActivity activity) {
        return ((GameScene) activity.scene).playPage;
    }

    /** Taps go and the numbers up to last, then a later number; answers the game-over dialog. */
    private static GameHud playUntilWrong(MainActivity activity, int last) {
        // Taps 0 through last in order, each tile found on screen by TestHost.tile.
        for (int value = 0; value <= last; value++) {
            TestHost.tap(activity, TestHost.tile(playPage(activity).grid, value));
        }
        // Searches upward from last + 2 for the first tile on screen, skipping last + 1 because
        // that is the correct next number; with last 4 the search starts at 6.
        SlotView wrong = null;
        for (int value = last + 2; wrong == null; value++) {
            wrong = TestHost.tile(playPage(activity).grid, value);
        }
        TestHost.tap(activity, wrong);
        // The wrong tap should bring the GameHud within 3 s; 1.5 s more of frames run before it is
        // returned and its texts are read.
        assertTrue(TestHost.waitFor(() -> page(activity) instanceof GameHud, 3000));
        TestHost.frames(1500);
        return (GameHud) page(activity);
    }

    private static void completeChapter(String lastLevelKey) {
        // Storing 3 points for a chapter's last level marks that chapter complete for these tests;
        // the editor's change is followed by save().
        TestHost.progress().editor.putInt("LEVEL_POINTS_" + lastLevelKey, 3);
        TestHost.progress().save();
    }

    /** Enters a mode from its button; its play page shows the shop panel when the mode can be continued. */
    private static void enterMode(MainActivity activity, String button, String name, boolean shop) {
        // The tap first shows a MessagePanel with the mode's name, and the shop panel's state
        // (inventoryDialog's s_2) is checked at once, before the play page is waited for up to 6
        // s.
        TestHost.tap(activity, page(activity).a(button));
        assertTrue(page(activity) instanceof MessagePanel);
        assertEquals(name, text(activity, "txtLabel"));
        assertEquals(shop, playPage(activity).inventoryDialog.s_2);
        assertTrue(TestHost.waitFor(() -> page(activity) == playPage(activity), 6000));
    }

    @Test
    public void endlessFromItsButtonToTheGameOverAndTheStoredBest() throws Exception {
        // Completing chapter 1 before launch opens Endless.
        completeChapter("1/6");
        final MainActivity activity = TestHost.launch();

        enterMode(activity, "btnEndless", "Endless", true);
        GameHud hud = playUntilWrong(activity, 4);
        // Four numbers past the go give "4" plus a newline and a space in txtNumber; the points
        // total is at least 4 and becomes mode 1's stored best.
        assertEquals("4\n ", TestHost.text(hud.a("txtNumber")));
        assertEquals("New best!", TestHost.text(hud.a("txtHigh")));
        final String total = TestHost.text(hud.a("txtPoints")).replace(" pts", "");
        assertTrue(Integer.parseInt(total) >= 4);
        assertEquals(total, String.valueOf(TestHost.progress().getModeHighScore(1)));

        // Menu, then Endless again: a new round starts, and a lower total keeps the best.
        TestHost.tap(activity, hud.a("btnMenu"));
        TestHost.frames(1000);
        TestHost.tap(activity, page(activity).a("btnEndless"));
        // On the second entry the hint names the stored best.
        assertEquals("Try to beat " + total, text(activity, "txtHint"));
        assertTrue(TestHost.waitFor(() -> page(activity) == playPage(activity), 6000));
        // Only the go tile before the wrong one gives a lower total, so txtHigh shows the old best
        // and the store keeps it.
        hud = playUntilWrong(activity, 0);
        assertEquals("Best " + total, TestHost.text(hud.a("txtHigh")));
        assertEquals(total, String.valueOf(TestHost.progress().getModeHighScore(1)));
    }

    @Test
    public void aLockedModeOffersItsUnlockAndIsAnnouncedWhenItsChapterIsCompleted() throws Exception {
        final MainActivity activity = TestHost.launch();

        // With nothing completed, Inferno shows a LockedGameScreen; its btnComplete leads to the
        // Arcade scene on chapter 3, with the page dots' target at 2.
        TestHost.tap(activity, page(activity).a("btnInferno"));
        assertTrue(page(activity) instanceof LockedGameScreen);
        assertEquals("Unlock Inferno", text(activity, "txtMessage"));
        assertEquals("Complete chapter 3", TestHost.text(((c) page(activity).a("btnComplete")).a("label")));
        TestHost.tap(activity, page(activity).a("btnComplete"));
        TestHost.frames(1000);
        assertTrue(page(activity) instanceof ArcadeScene);
        assertTrue(activity.scene.describeScreen().contains("d \"Chapter 3\" [160,"));
        assertEquals(2, ((PageDots) page(activity).a("pageDots")).target);

        // Completing chapter 1 while on the Arcade page and then pressing back announces Endless
        // in an UnlockedModeDialog, and its btnPlay leads to Endless' panel.
        completeChapter("1/6");
        activity.onBackPressed();
        TestHost.frames(1000);
        assertTrue(page(activity) instanceof UnlockedModeDialog);
        assertEquals("Endless unlocked!", text(activity, "txtMessage"));
        TestHost.tap(activity, page(activity).a("btnPlay"));
        TestHost.frames(500);
        assertEquals("Endless", text(activity, "txtLabel"));
    }

    @Test
    public void timeAttackEndsWhenItsTimerRunsOutAndSubmitsWhenSignedIn() throws Exception {
        // Completing 2/3, chapter 2's last level, opens Time Attack; after connectForTest on
        // g.lastBuilt(), the best is expected in its scores under AppConstants.leaderboardIds[2].
        completeChapter("2/3");
        final MainActivity activity = TestHost.launch();
        final g client = g.lastBuilt();
        client.connectForTest();

        enterMode(activity, "btnTimeAttack", "Time Attack", false);
        for (int value = 0; value <= 2; value++) {
            TestHost.tap(activity, TestHost.tile(playPage(activity).grid, value));
        }
        // After 40 s of frames play is still running, and the hud must show within 7 s more with
        // "Time's up!"; three numbers, 0 to 2, give a best of at least 2.
        TestHost.frames(40000);
        assertTrue(playPage(activity).isPlaying());
        assertTrue(TestHost.waitFor(() -> page(activity) instanceof GameHud, 7000));
        TestHost.frames(1500);
        assertEquals("Time's up!", text(activity, "txtTime"));
        final int best = TestHost.progress().getModeHighScore(2);
        assertTrue(best >= 2);
        // The entry's e() must equal the stored best, with a delta of 0.
        assertEquals(best, client.scores.get(AppConstants.leaderboardIds[2]).e(), 0);
    }

    @Test
    public void aModeReplaysItsStoredSeedAndOneSeedGivesOneBoard() throws Exception {
        completeChapter("1/6");
        // MODE_SEED_1 set to 42 before launch makes Endless start its first round from seed 42.
        TestHost.progress().editor.putLong("MODE_SEED_1", 42L);
        TestHost.progress().save();
        final MainActivity activity = TestHost.launch();
        enterMode(activity, "btnEndless", "Endless", true);
        final String first = playPage(activity).grid.toString();

        // The board's toString serves as its fingerprint: startRound(7) gives another board and
        // stores 7 as mode 1's seed, and startRound(42) gives back the first board.
        playPage(activity).grid.startRound(7);
        assertNotEquals(first, playPage(activity).grid.toString());
        assertEquals(7, CountItApplication.getInstance().modes.get(1).getSeed());
        playPage(activity).grid.startRound(42);
        assertEquals(first, playPage(activity).grid.toString());
    }

    @Test
    public void aModeIsPurchasableOnlyWhileItsChapterIsIncompleteUnboughtAndWithoutBest() throws Exception {
        // No launch is needed; only the stored preferences and the application's mode objects are
        // read.
        TestHost.reset();
        final GameProgress progress = TestHost.progress();
        final CountItApplication app = CountItApplication.getInstance();

        // Mode 0 is not purchasable, while modes 1 to 3 are while nothing has been completed,
        // bought or scored.
        assertFalse(app.modes.get(0).isPurchasable());
        for (int mode = 1; mode <= 3; mode++) {
            assertTrue(app.modes.get(mode).isPurchasable());
        }
        // Mode 1's chapter is completed, mode 2 is marked bought and mode 3 gets a best of 1;
        // afterwards none of modes 1 to 3 is purchasable.
        completeChapter("1/6");
        progress.editor.putBoolean("MODE_PURCHASED_2", true);
        progress.setModeHighScore(3, 1);
        for (int mode = 1; mode <= 3; mode++) {
            assertFalse(app.modes.get(mode).isPurchasable());
        }
    }
}
