package com.cyviro.count_it;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cyviro.count_it.activities.MainActivity;
import com.cyviro.count_it.board.LevelBoard;
import com.cyviro.count_it.board.SlotView;
import com.cyviro.count_it.game.HomeScene;
import com.cyviro.count_it.model.Chapter;
import com.facebook.AccessToken;
import com.funzio.pure2D.f_2;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * The test side of the host: Robolectric plays the device; this launches the game, runs frames and
 * touches the stage as a player would.
 */
public final class TestHost {

    private TestHost() {
    }

    /**
     * Robolectric makes a new Application for every test but keeps class statics: put back what a
     * new process would have, the UI scale applied once and chapters bound to this application.
     */
    public static void reset() throws IOException {
        // Put back on every launch, so each test starts from the same scale.
        UiSetup.config.a = AppConstants.screenScale;
        AccessToken.setCurrent(null);
        // Both lists are static. Without clearing, each test would add the chapters again.
        AppConstants.chapters.clear();
        AppConstants.levels.clear();
        final AssetManager assets = CountItApplication.getInstance().getAssets();
        for (final String dir : assets.list("chapters")) {
            final String[] files = assets.list("chapters/" + dir);
            // An empty directory makes no chapter.
            if (files.length > 0) {
                final Chapter chapter = new Chapter(dir, files);
                AppConstants.chapters.add(chapter);
                // The levels list holds every chapter's levels, in chapter order.
                AppConstants.levels.addAll(chapter.levels);
            }
        }
    }

    public static GameProgress progress() {
        return (GameProgress) CountItApplication.getInstance().preferences;
    }

    /** Launches the game and runs frames until the home page is the current page (at most 30 s). */
    public static MainActivity launch() throws IOException {
        reset();
        // setup() takes the activity through create, start and resume, as a real launch would.
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait's result is not checked here. Callers assert on the page they expect.
        waitFor(() -> activity.scene.pageManager.a() instanceof HomeScene, 30000);
        return activity;
    }

    /** Runs frames for the given time of Robolectric's clock, letting worker threads post results. */
    public static void frames(long ms) {
        // Steps are 16 ms, and a time that is not a multiple of 16 is rounded up: frames(50) runs
        // 4 steps, or 64 ms.
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Lets worker threads run, so their posts reach the main looper within the loop.
            Thread.yield();
        }
    }

    /** Runs frames until the condition holds or the time is up; answers the condition. */
    public static boolean waitFor(BooleanSupplier condition, long maxMs) {
        // The condition is checked before each step. Each step advances 64 ms, so waitFor with
        // 1000 ms runs at most 20 steps, which is up to 1280 ms of Robolectric's clock.
        for (long t = 0; t < maxMs && !condition.getAsBoolean(); t += 50) {
            frames(50);
            try {
                // A real millisecond for background threads, which Robolectric's clock does not
                // move.
                Thread.sleep(1);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set for the caller.
                Thread.currentThread().interrupt();
            }
        }
        // Checked once more, so a condition that became true on the last step counts.
        return condition.getAsBoolean();
    }

    /** Taps the centre of an object's global bounds. */
    public static void tap(MainActivity activity, f_2 object) {
        tapAt(activity, object.I.centerX(), object.I.centerY());
    }

    /** Touches a scene point: down, a frame, up, a few frames. */
    public static void tapAt(MainActivity activity, float sceneX, float sceneY) {
        touch(activity, MotionEvent.ACTION_DOWN, sceneX, sceneY);
        // Two frames between down and up.
        frames(32);
        touch(activity, MotionEvent.ACTION_UP, sceneX, sceneY);
        frames(100);
    }

    public static void touch(MainActivity activity, int action, float sceneX, float sceneY) {
        final long now = SystemClock.uptimeMillis();
        final MotionEvent event = MotionEvent.obtain(now, now, action,
                sceneX / activity.stage.d.x, sceneY / activity.stage.d.y, 0);
        activity.stage.dispatchTouchEvent(event);
        // The event goes back to the pool, so it must not be used after dispatch.
        event.recycle();
    }

    /** The first visible object of the tree, depth first, that matches; null if none. */
    public static f_2 find(f_2 root, Predicate<f_2> match) {
        // Once root.s_2 is false, nothing under it is searched either, even objects that are
        // themselves visible.
        if (!root.s_2) {
            return null;
        }
        if (match.test(root)) {
            return root;
        }
        // Only objects of type c have children to search.
        if (root instanceof com.funzio.pure2D.c.c) {
            for (final f_2 child : ((com.funzio.pure2D.c.c) root).N) {
                final f_2 found = find(child, match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A visible board tile showing that value, on screen; null if none. */
    public static SlotView tile(LevelBoard board, int value) {
        // Tiles are kept only when their centre is strictly between 0 and board.x.k().y, so a tile
        // outside that range is not returned.
        return (SlotView) find(board, o -> o instanceof SlotView && ((SlotView) o).getTile() != null
                && ((SlotView) o).getTile().getValue() == value && o.I.centerY() > 0 && o.I.centerY() < board.x.k().y);
    }

    /** The text a text object shows. */
    public static String text(f_2 object) {
        return ((com.funzio.pure2D.k.d) object).getText();
    }
}
