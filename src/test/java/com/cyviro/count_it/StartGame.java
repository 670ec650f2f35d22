package com.cyviro.count_it;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyviro.count_it.activities.MainActivity;
import com.cyviro.count_it.game.HomeScene;
import com.cyviro.pure2d.res.Id;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start: Robolectric plays the device and launches MainActivity through CountItApplication,
 * runs frames until the home page is up, and prints what the screen shows.
 * mvn -q test -Dtest=StartGame -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    /** Launches the game and runs frames until the home page is the current page (or 600 steps of 50 ms). */
    public static MainActivity launch() throws InterruptedException {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 600 && !(activity.scene.inputManager.a() instanceof HomeScene); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(1); // lets worker threads (asset and sound loaders) post their results
        }
        return activity;
    }

    @Test
    public void start() throws InterruptedException {
        final MainActivity activity = launch();
        System.out.println(activity.scene.describeScreen());
        System.out.println("splash: " + (activity.findViewById(Id.layout_splash) == null ? "gone" : "shown"));
        assertTrue("the home page is not up", activity.scene.inputManager.a() instanceof HomeScene);
    }
}
