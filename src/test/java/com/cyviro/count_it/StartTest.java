/*
 * Launches the game with a coin count stored beforehand and checks that the home page shows that
 * count in its txtCoin text.
 */
package com.cyviro.count_it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cyviro.count_it.activities.MainActivity;
import com.cyviro.count_it.game.HomeScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchShowsTheHomePageWithTheStoredCoins() throws Exception {
        ((GameProgress) CountItApplication.getInstance().preferences).setCoins(1234);

        final MainActivity activity = TestHost.launch();

        assertTrue(activity.scene.pageManager.a() instanceof HomeScene);
        final HomeScene home = (HomeScene) activity.scene.pageManager.a();
        assertEquals("1234", ((com.funzio.pure2D.k.d) home.a("txtCoin")).getText());
    }
}
