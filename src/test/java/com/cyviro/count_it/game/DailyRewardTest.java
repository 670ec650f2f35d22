package com.cyviro.count_it.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.format.DateUtils;

import com.cyviro.count_it.GameProgress;
import com.cyviro.count_it.TestHost;
import com.cyviro.count_it.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashSet;
import java.util.Set;

/** Issue 7: the daily reward coin on the home page. */
@RunWith(RobolectricTestRunner.class)
public class DailyRewardTest {

    @Test
    public void tappingTheCoinAddsTheRewardCountingUpAndHidesItUntilTheNextDay() throws Exception {
        final MainActivity activity = TestHost.launch();
        final HomeScene home = (HomeScene) activity.scene.pageManager.a();
        // With fresh progress the coin is offered and the balance starts at 300.
        assertTrue(home.rewardCoin.s_2);
        assertEquals("300", TestHost.text(home.coinsText));

        // Taken before the tap so the stored stamp can be checked against both ends.
        final long claimed = System.currentTimeMillis();
        TestHost.tap(activity, home.rewardCoin);
        final Set<String> shown = new LinkedHashSet<>();
        // Thirty samples, 100 frames apart, catch an in-between value; a jump straight from 300 to
        // 800 fails.
        for (int i = 0; i < 30; i++) {
            TestHost.frames(100);
            shown.add(TestHost.text(home.coinsText));
        }
        assertTrue("counts up: " + shown, shown.stream().anyMatch(t -> !t.equals("300") && !t.equals("800")));
        // 800 is the starting 300 plus the default reward of 500.
        assertEquals("800", TestHost.text(home.coinsText));
        assertEquals(800, TestHost.progress().preferences.getInt("COINS", 0));
        assertFalse(home.rewardCoin.s_2);
        // the claim is stamped with the wall clock, which a restart of the device keeps
        final long stamped = TestHost.progress().preferences.getLong("REWARDED_TIME", 0);
        assertTrue(stamped >= claimed && stamped <= System.currentTimeMillis());

        // the same day: a tap where the coin was, and a relaunch, change nothing
        TestHost.tapAt(activity, home.rewardCoin.I.centerX(), home.rewardCoin.I.centerY());
        final HomeScene again = (HomeScene) TestHost.launch().scene.pageManager.a();
        assertFalse(again.rewardCoin.s_2);
        assertEquals("800", TestHost.text(again.coinsText));
        assertEquals(800, TestHost.progress().preferences.getInt("COINS", 0));
    }

    @Test
    public void noClaimIsOfferedBeforeADayHasPassed() throws Exception {
        TestHost.reset();
        final GameProgress progress = TestHost.progress();
        final long now = System.currentTimeMillis();
        // One minute short of a full day is not enough; exactly one day is.
        progress.setRewardedTime(now - DateUtils.DAY_IN_MILLIS + DateUtils.MINUTE_IN_MILLIS);
        assertFalse(progress.canClaimDailyReward());
        progress.setRewardedTime(now - DateUtils.DAY_IN_MILLIS);
        assertTrue(progress.canClaimDailyReward());

        // claimed a day ago, then the device restarted (its uptime clock began again): still offered
        assertTrue(new GameProgress(progress.preferences).canClaimDailyReward());

        // a reward time ahead of the clock (the clock was changed) counts from now on the next start
        progress.setRewardedTime(now + 5 * DateUtils.DAY_IN_MILLIS);
        final GameProgress restarted = new GameProgress(progress.preferences);
        assertFalse(restarted.canClaimDailyReward());
        // A stamp in the future is rewritten to the current time on start.
        final long reset = progress.preferences.getLong("REWARDED_TIME", 0);
        assertTrue(reset >= now && reset <= System.currentTimeMillis());
    }
}
