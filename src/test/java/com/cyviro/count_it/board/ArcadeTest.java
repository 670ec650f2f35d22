/*
 * Drives Arcade mode on Robolectric: tests launch the game through TestHost, tap objects on the
 * page manager's a() pages, and check both what is shown and what is stored in the shared
 * preferences under keys such as LEVEL_POINTS_ and LEVEL_RATING_ followed by a chapter/level key
 * like "1/1". setUp resets the class statics before each test and keeps the preferences, so values
 * can be seeded before launch and read back after play. Helpers find a level by key, find a
 * chapters-page item by its label, and play a free level from its tutorial to the level-cleared
 * dialog.
 */
package com.cyviro.count_it.board;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.CountItApplication;
import com.cyviro.count_it.R;
import com.cyviro.count_it.TestHost;
import com.cyviro.count_it.activities.MainActivity;
import com.cyviro.count_it.chapter.ChapterGrid;
import com.cyviro.count_it.chapter.ChapterPager;
import com.cyviro.count_it.game.ArcadeScene;
import com.cyviro.count_it.game.GameScene;
import com.cyviro.count_it.game.PlayScene;
import com.cyviro.count_it.game.HomeScene;
import com.cyviro.count_it.model.Level;
import com.cyviro.count_it.scene.ChapterInfoDialog;
import com.cyviro.count_it.scene.GameHud;
import com.cyviro.count_it.scene.LevelClearedDialog;
import com.cyviro.count_it.scene.RemoveAdsDialog;
import com.cyviro.count_it.scene.TutorialDialog;
import com.funzio.pure2D.c.c;
import com.funzio.pure2D.f_2;
import com.funzio.pure2D.i.f;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** Arcade: the chapters page, playing a level on the board, its result and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class ArcadeTest {

    /**
     * The application's stored preferences; tests seed values into them before launching or
     * checking, and read results from them after play.
     */
    private SharedPreferences stored;

    @Before
    public void setUp() throws Exception {
        // Rebuilds AppConstants.chapters and levels from the assets; level() searches that list,
        // so this must run before any lookup, including in tests that never launch.
        TestHost.reset();
        // Taken after reset, from the application instance of this test.
        stored = TestHost.progress().preferences;
    }

    /**
     * Finds a level by its chapter/level key, such as "1/5", scanning AppConstants.levels in
     * order.
     */
    private static Level level(String key) {
        for (Level level : AppConstants.levels) {
            if (level.key.equals(key)) {
                return level;
            }
        }
        // A key that no loaded chapter holds fails the test with the key as its message.
        throw new AssertionError(key);
    }

    /** A level item of the chapters page's first chapter, by its number. */
    private static c levelItem(MainActivity activity, String number) {
        // Walks fixed positions: element 0 of the "list" object's N is taken as the grid, and
        // element 1 of the grid's N is scanned for items, so any change to that nesting breaks the
        // lookup.
        final c grid = (c) ((c) ((ArcadeScene) activity.scene.pageManager.a()).a("list")).N.get(0);
        for (f_2 item : ((c) grid.N.get(1)).N) {
            // Items are matched by their "label" text, so number is the shown string, for example
            // "2", not a level key.
            if (number.equals(TestHost.text(((c) item).a("label")))) {
                return (c) item;
            }
        }
        throw new AssertionError(number);
    }

    /**
     * Closes a free level's tutorial, then taps go and the numbers up to last as the board scrolls
     * them into view; answers the level-cleared dialog.
     */
    private static c clearFreeLevel(MainActivity activity, int last) {
        // The 7 s wait covers the intro before the tutorial; 500 ms of frames then run before
        // btnOkay is tapped.
        assertTrue(TestHost.waitFor(() -> activity.scene.pageManager.a() instanceof TutorialDialog, 7000));
        TestHost.frames(500);
        TestHost.tap(activity, ((c) activity.scene.pageManager.a()).a("btnOkay"));
        assertTrue(TestHost.waitFor(() -> activity.scene.pageManager.a() instanceof PlayScene, 2000));
        // The board is the PlayScene's "grid" object, and tiles are looked up on it by value.
        final LevelBoard board = (LevelBoard) ((PlayScene) activity.scene.pageManager.a()).a("grid");
        // Taps 0 through last in order, so last 6 means seven taps. Each tile is waited for up to
        // 3 s because TestHost.tile only answers tiles whose centre lies between 0 and
        // board.x.k().y, and the board must first bring the next number into that range.
        for (int value = 0; value <= last; value++) {
            // An effectively final copy that the lambda can capture, since the loop variable
            // changes.
            final int next = value;
            assertTrue(TestHost.waitFor(() -> TestHost.tile(board, next) != null, 3000));
            TestHost.tap(activity, TestHost.tile(board, value));
        }
        // The dialog is expected within 3 s of the last tap and is returned after 500 ms of
        // frames, for callers to read its stars and buttons.
        assertTrue(TestHost.waitFor(() -> activity.scene.pageManager.a() instanceof LevelClearedDialog, 3000));
        TestHost.frames(500);
        return (c) activity.scene.pageManager.a();
    }

    @Test
    public void clearingLevelsOnTheStageStoresTheirResultsAndOpensTheNextLevel() throws Exception {
        final MainActivity activity = TestHost.launch();
        TestHost.tap(activity, ((c) activity.scene.pageManager.a()).a("btnArcade"));
        assertTrue(TestHost.waitFor(() -> activity.scene.pageManager.a() instanceof ArcadeScene, 2000));
        TestHost.frames(500);
        // Before any play, level 2's "lock" object has s_2 set; after two clears the test expects
        // it cleared on level 3.
        assertTrue(levelItem(activity, "2").a("lock").s_2);
        TestHost.tap(activity, levelItem(activity, "1"));

        // the intro, which back leaves in place, then the tutorial of a free level
        TestHost.frames(500);
        activity.onBackPressed();
        assertTrue(activity.scene.pageManager.a() instanceof ChapterInfoDialog);
        // Level 1/1 has destination 6, as levelFilesGiveRowsOrADestination checks, so 0 through 6
        // are tapped.
        final c cleared = clearFreeLevel(activity, 6);
        assertEquals("stars_1.png", ((f) cleared.a("stars")).getFrame().getName());
        // A first clear of 1/1 stores 6 points, rating 1 and a high score of 6, and mode 0's total
        // becomes 6, matching the one-star frame shown.
        assertEquals(6, stored.getInt("LEVEL_POINTS_1/1", 0));
        assertEquals(1, stored.getInt("LEVEL_RATING_1/1", 0));
        assertEquals(6, stored.getInt("LEVEL_HIGH_SCORE_1/1", 0));
        assertEquals(6, TestHost.progress().getModeHighScore(0));

        // past the ad interval the remove-ads offer opens over level 2's intro and outlasts its
        // timeout; once the offer is closed, the intro closes and the tutorial shows
        ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
        TestHost.tap(activity, cleared.a("btnNext"));
        TestHost.frames(4000);
        assertTrue(activity.scene.pageManager.a() instanceof RemoveAdsDialog);
        assertTrue(activity.scene.describeScreen().contains("txtLabel \"Level 2\""));
        // Back closes the offer; clearFreeLevel then waits up to 7 s for level 2's tutorial and
        // taps 0 through 8.
        activity.onBackPressed();
        clearFreeLevel(activity, 8);

        // Menu, home, Arcade: the chapters page shows level 3 open and the stars of 1 and 2
        TestHost.tap(activity, ((c) activity.scene.pageManager.a()).a("btnMenu"));
        // btnMenu on the level-cleared dialog leads to HomeScene, and the chapters page is
        // reopened so its items are read after both clears.
        assertTrue(TestHost.waitFor(() -> activity.scene.pageManager.a() instanceof HomeScene, 3000));
        TestHost.frames(500);
        TestHost.tap(activity, ((c) activity.scene.pageManager.a()).a("btnArcade"));
        assertTrue(TestHost.waitFor(() -> activity.scene.pageManager.a() instanceof ArcadeScene, 2000));
        TestHost.frames(1000);
        // Clearing level 2 opens level 3, so its lock object's s_2 is now false.
        assertFalse(levelItem(activity, "3").a("lock").s_2);
        // Both cleared levels show a stars object on the one-star frame, the same one the dialog
        // showed after each clear.
        for (String number : new String[] {"1", "2"}) {
            final f stars = (f) levelItem(activity, number).a("stars");
            assertTrue(stars.s_2);
            assertEquals("stars_1.png", stars.getFrame().getName());
        }
    }

    @Test
    public void onlyTheNextNumberCountsAndAWrongOneEndsTheTurn() throws Exception {
        final Level level = level("1/5");
        // A stored high score of 15 for 1/5 lets the test check that a failed turn leaves it, and
        // the rating of 0, unchanged.
        stored.edit().putInt("LEVEL_HIGH_SCORE_1/5", 15).commit();
        final MainActivity activity = TestHost.launch();
        // Mode 0 is set and showLevel is called directly instead of tapping through the chapters
        // page; tiles are then handed straight to onPieceTouched rather than tapped.
        CountItApplication.getInstance().setCurrentMode(0);
        ((GameScene) activity.scene).showLevel(level);
        assertTrue(TestHost.waitFor(() -> activity.scene.pageManager.a() instanceof PlayScene, 5000));
        final PlayScene play = (PlayScene) activity.scene.pageManager.a();
        final LevelBoard board = (LevelBoard) play.a("grid");

        // Touching 1 before the go tile 0 does nothing: progress stays -1 and play stays idle.
        board.onPieceTouched(TestHost.tile(board, 1));
        assertEquals(-1, board.progress);
        assertTrue(play.isIdle());
        board.onPieceTouched(TestHost.tile(board, 0));
        assertTrue(play.isPlaying());
        // in 1/5 the 1 lies two rows past the go, over a bump tile: a combo worth 3
        final SlotView one = TestHost.tile(board, 1);
        assertTrue(board.ap.get(one.getTile().row - 1).tiles[one.getTile().column].isBump());
        // A single number reached, yet the score is 3 rather than 1, because of the bump checked
        // below the 1.
        board.onPieceTouched(one);
        assertEquals(1, board.progress);
        assertEquals(3, board.score);
        // Touching 3 while 2 is next pauses play, and the later touch of 2 no longer advances
        // progress, which stays 1.
        board.onPieceTouched(TestHost.tile(board, 3));
        assertTrue(play.isPaused());
        board.onPieceTouched(TestHost.tile(board, 2));
        assertEquals(1, board.progress);

        // The wrong touch leads to the GameHud; the level was not cleared, so the stored high
        // score and rating stay as seeded.
        assertTrue(TestHost.waitFor(() -> activity.scene.pageManager.a() instanceof GameHud, 3000));
        TestHost.frames(500);
        assertEquals(15, level.getHighScore());
        assertEquals(0, level.getRating());

        // btnRestart puts the same board back to idle with progress -1, ready for a new go.
        TestHost.tap(activity, ((c) activity.scene.pageManager.a()).a("btnRestart"));
        TestHost.frames(500);
        assertTrue(play.isIdle());
        assertEquals(-1, board.progress);
    }

    @Test
    public void theStarsAndStoredPointsKeepTheBestResult() throws Exception {
        TestHost.launch();
        CountItApplication.getInstance().setCurrentMode(0);
        // Built straight from R.xml.pui_dialog_level_clear through com.funzio.pure2D.l.s.a(), so
        // showLevelResult can be fed scores without playing.
        final LevelClearedDialog dialog = (LevelClearedDialog) com.funzio.pure2D.l.s.a().a(R.xml.pui_dialog_level_clear);
        // Both levels are loaded before their results are shown; 1/1's destination is 6.
        final Level one = level("1/1").load();
        level("1/2").load();
        final f stars = (f) dialog.a("stars");

        // A score of 0 still shows one star; 6 on 1/1 then gives three stars, rating 3 and 12
        // stored points.
        dialog.showLevelResult(one, 0, false);
        assertEquals("stars_1.png", stars.getFrame().getName());
        dialog.showLevelResult(one, 6, false);
        assertEquals("stars_3.png", stars.getFrame().getName());
        assertEquals(12, stored.getInt("LEVEL_POINTS_1/1", 0));
        assertEquals(3, one.getRating());
        // A lower later score of 3 leaves 12 points and rating 3, so only a better result replaces
        // the stored one.
        dialog.showLevelResult(one, 3, false);
        assertEquals(12, stored.getInt("LEVEL_POINTS_1/1", 0));
        assertEquals(3, one.getRating());
        // out of time caps the stars at two
        dialog.showLevelResult(level("1/2"), 8, true);
        assertEquals(2, level("1/2").getRating());
        // the Arcade total adds only what each level gained: 12 + 16
        assertEquals(28, TestHost.progress().getModeHighScore(0));
    }

    @Test
    public void aChapterPageShowsOnlyItsOwnLevels() throws Exception {
        final MainActivity activity = TestHost.launch();
        // chapters 1 and 2 completed: chapter 3 is open
        stored.edit().putInt("LEVEL_POINTS_1/6", 20).putInt("LEVEL_POINTS_2/3", 20).commit();
        TestHost.tap(activity, ((c) activity.scene.pageManager.a()).a("btnArcade"));
        assertTrue(TestHost.waitFor(() -> activity.scene.pageManager.a() instanceof ArcadeScene, 2000));

        // chapter 3 (three levels) takes the page that showed chapter 1's six
        ((ChapterPager) ((c) activity.scene.pageManager.a()).a("list")).scrollToPage(3, false);
        TestHost.frames(500);
        // Takes the ChapterGrid whose I.left is 0 after the scroll; TestHost.find passes over
        // objects whose s_2 is false.
        final c page = (c) TestHost.find(activity.scene.pageManager.a(), o -> o instanceof ChapterGrid && o.I.left == 0);
        // Counts items with s_2 set rather than all items, since the grid may hold more items than
        // this chapter has levels.
        int shown = 0;
        for (f_2 item : ((c) page.N.get(1)).N) {
            shown += item.s_2 ? 1 : 0;
        }
        assertEquals(3, shown);
    }

    @Test
    public void aClearedLevelOpensTheNextAndACompletedChapterTheNextChapter() {
        // No launch: setUp's reset alone loads the levels, and isLocked is checked after each
        // commit of the preferences.
        assertFalse(level("1/1").isLocked());
        assertTrue(level("1/2").isLocked());
        assertTrue(level("2/1").isLocked());

        // A rating on 1/1 opens 1/2 but not 1/3, so each level is opened by the one before it.
        stored.edit().putInt("LEVEL_RATING_1/1", 1).commit();
        assertFalse(level("1/2").isLocked());
        assertTrue(level("1/3").isLocked());

        // Points on 1/6, chapter 1's last level, open 2/1 but not 2/2.
        stored.edit().putInt("LEVEL_POINTS_1/6", 20).commit();
        assertFalse(level("2/1").isLocked());
        assertTrue(level("2/2").isLocked());
    }

    @Test
    public void levelFilesGiveRowsOrADestination() {
        // Level 1/1's file gives destination 6 and six rows; row 5 holds four codes, a single 0 at
        // index 2 and -1 elsewhere.
        final Level one = level("1/1").load();
        assertEquals(6, one.destination);
        assertEquals(6, one.rows.size());
        assertArrayEquals(new Integer[] {-1, -1, 0, -1}, one.rows.get(5));

        final Level three = level("1/3");
        // Loaded twice, 1/3 still gives destination 10, row 2 as shown and a score of 1.
        three.load();
        three.load();
        assertEquals(10, three.destination);
        assertArrayEquals(new Integer[] {-1, -1, -1, -3}, three.rows.get(2));
        assertEquals(1, three.score);

        // Level 1/4 gives a destination of 12 and no rows at all.
        final Level four = level("1/4").load();
        assertEquals(12, four.destination);
        assertTrue(four.rows.isEmpty());

        // each tile code reads back as the kind it prints
        for (int value = -11; value <= 12; value++) {
            assertEquals(value, Tile.parseValue(new Tile(value).toString()));
        }
        assertEquals(-1, Tile.parseValue("x"));
    }
}
