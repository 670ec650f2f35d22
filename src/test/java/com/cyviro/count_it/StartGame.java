package com.cyviro.count_it;

import static org.junit.Assert.assertTrue;

import com.cyviro.count_it.activities.MainActivity;
import com.cyviro.count_it.game.HomeScene;
import com.cyviro.pure2d.res.Id;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric plays the device and launches MainActivity through CountItApplication,
 * runs frames until the home page is up, and prints what the screen shows.
 * mvn -q test -Dtest=StartGame -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {

    @Test
    public void start() throws Exception {
        final MainActivity activity = TestHost.launch();
        // Printed for reading by hand. Only the home-page assertion decides pass or fail.
        System.out.println(activity.scene.describeScreen());
        // Null means the splash layout is no longer in the view tree.
        System.out.println("splash: " + (activity.findViewById(Id.layout_splash) == null ? "gone" : "shown"));
        assertTrue("the home page is not up", activity.scene.pageManager.a() instanceof HomeScene);
    }
}
