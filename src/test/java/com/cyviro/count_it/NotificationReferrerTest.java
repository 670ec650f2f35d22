/*
 * Robolectric tests of the daily reminder notification and the install-referrer coin bonus. The
 * reminder tests start MainActivity with auto-scheduled alarms, move the clock so the hourly alarm
 * fires, and read the posted notifications and the stored NOTIFIED_TIME; together they show that a
 * reminder needs the game in the background, notifications on, and a day since the last one. The
 * referrer test sends the Play Store broadcast straight to the app and reads the coins and the
 * stored referrer.
 */
package com.cyviro.count_it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DialogFragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.format.DateUtils;
import android.widget.ToggleButton;

import com.cyviro.count_it.activities.MainActivity;
import com.cyviro.count_it.activities.OptionsFragment;
import com.cyviro.count_it.game.HomeScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * Issue 15: the daily notification (the alarm MainActivity schedules, fired by Robolectric's
 * AlarmManager) and the install-referrer bonus (the Play Store's broadcast sent to the app).
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationReferrerTest {

    /**
     * The shadows wrap the application's own alarm and notification services, the ones the app's
     * scheduling and receiver reach.
     */
    private final CountItApplication app = CountItApplication.getInstance();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final ShadowNotificationManager notifications = shadowOf(manager);

    /** Starts the game as the launcher does and waits for the home page; alarms fire on the clock. */
    private ActivityController<MainActivity> start() throws Exception {
        // With auto-schedule on, each scheduled alarm fires by itself once the looper's clock
        // passes its time, so idling the main looper drives the hourly firings.
        ShadowAlarmManager.setAutoSchedule(true);
        // Resetting before the build lets progress, NOTIFIED_TIME included, start from its
        // defaults for this launch.
        TestHost.reset();
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestHost.waitFor(() -> controller.get().scene.pageManager.a() instanceof HomeScene, 30000);
        return controller;
    }

    @Test
    public void aDayAfterTheLastNotificationTheAlarmPostsTheDailyRewardNotificationOnce() throws Exception {
        final ActivityController<MainActivity> controller = start();
        final ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The reminder is a repeating alarm on elapsed time since boot, every hour, whose
        // PendingIntent targets AlarmReceiver.
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.type);
        assertEquals(AlarmManager.INTERVAL_HOUR, alarm.interval);
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // the last notification came a day ago, before the device restarted; the player leaves the
        // game and the hourly alarm goes on for a day
        final long before = System.currentTimeMillis();
        // NOTIFIED_TIME backdated by exactly one day makes a reminder due at once; about 24 hourly
        // firings follow in the 24.5 hours idled, so the single notification below shows that
        // posting moves NOTIFIED_TIME forward and holds back the rest.
        TestHost.progress().setNotifiedTime(before - DateUtils.DAY_IN_MILLIS);
        // Pausing and stopping puts the game in the background, which the reminder needs.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(24).plusMinutes(30));

        assertEquals(1, notifications.getAllNotifications().size());
        final Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Collect your daily reward", shadowOf(notification).getContentTitle());
        assertEquals(app.getString(R.string.app_name), shadowOf(notification).getContentText());
        final Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
        // A notification's PendingIntent can hold a stack of intents; the last is the screen that
        // opens, here MainActivity.
        assertEquals(MainActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
        final long notified = TestHost.progress().preferences.getLong("NOTIFIED_TIME", 0);
        // The stored time lies between the start of the wait and now, so the posting wrote it
        // rather than the backdating.
        assertTrue(notified >= before && notified <= System.currentTimeMillis());

        // the player swipes it away; the alarm fires again at once: nothing new within the day
        manager.cancelAll();
        // Fired straight after the swipe, the alarm finds less than a day since NOTIFIED_TIME, so
        // nothing posts and the time is unchanged.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notifications.getAllNotifications().size());
        assertEquals(notified, TestHost.progress().preferences.getLong("NOTIFIED_TIME", 0));
    }

    @Test
    public void noNotificationWhileTheGameIsInFrontOrNotificationsAreOff() throws Exception {
        final ActivityController<MainActivity> controller = start();
        // Twenty-five hours take the one-day rule out of play, so the only reasons left for
        // silence are the game in front and the option.
        ShadowSystemClock.advanceBy(Duration.ofHours(25));

        // the game in front
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notifications.getAllNotifications().size());

        // the player turns notifications off in the options, then leaves the game
        final HomeScene home = (HomeScene) controller.get().scene.pageManager.a();
        TestHost.tap(controller.get(), home.a("btnOptions"));
        final DialogFragment options =
                (DialogFragment) controller.get().getFragmentManager().findFragmentByTag(OptionsFragment.TAG);
        ((ToggleButton) options.getDialog().findViewById(R.id.toggleNotification)).performClick();
        // The toggle's click stores the option at once, before the dialog closes.
        assertFalse(TestHost.progress().isNotificationEnabled());
        controller.pause().stop();

        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, notifications.getAllNotifications().size());
        // NOTIFIED_TIME still 0 shows that no firing in this test got as far as posting.
        assertEquals(0, TestHost.progress().preferences.getLong("NOTIFIED_TIME", 0));
    }

    @Test
    public void theReferrerRaisesTheCoinsOnceAndNeverLowersThem() throws Exception {
        // No activity is launched; the broadcast reaches the app's receiver on its own.
        TestHost.reset();

        // a broadcast without the referrer changes nothing
        sendReferrer(null);
        // 300 is the coin count reset leaves; a null referrer changes it not and stores no
        // referrer.
        assertEquals(300, TestHost.progress().getCoins());
        assertEquals("", TestHost.progress().preferences.getString("REFERRER", ""));

        sendReferrer("GET_5000");
        assertEquals(5000, TestHost.progress().preferences.getInt("COINS", 0));
        assertEquals("GET_5000", TestHost.progress().preferences.getString("REFERRER", ""));

        // A smaller second bonus neither lowers the 5000 nor replaces the stored referrer, so only
        // the first referrer counts.
        sendReferrer("GET_3000");
        assertEquals(5000, TestHost.progress().preferences.getInt("COINS", 0));
        assertEquals("GET_5000", TestHost.progress().preferences.getString("REFERRER", ""));
    }

    /** The Play Store's broadcast to this package after an install from a referral link. */
    private void sendReferrer(String referrer) {
        // setPackage limits delivery to this app, and idling the main looper runs the receiver
        // before the caller's assertions.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(app.getPackageName()).putExtra("referrer", referrer));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
