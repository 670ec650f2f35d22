/*
 * Posts the daily-reward reminder when the repeating alarm armed by scheduleAlarm fires. Each
 * broadcast reads the shared GameProgress through the application singleton and checks the
 * opt-out, enabled and reward-claimable gates. It then shows at most one notification per 24 hours
 * by comparing against the stored notified time and updating it after posting. Tapping the
 * notification opens MainActivity.
 */
package com.cyviro.count_it;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.bc;
import android.text.format.DateUtils;
import android.util.Log;

import com.cyviro.count_it.activities.MainActivity;

public class AlarmReceiver extends BroadcastReceiver {

	private static final String TAG = AlarmReceiver.class.getSimpleName();

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(TAG, "onReceive(): " + intent.getAction());

		final CountItApplication application = CountItApplication.getInstance();
		try {
			// check if we can show notification
			if (!application.notificationsCancelled && application.preferences.isNotificationEnabled() && ((GameProgress) application.preferences).canClaimDailyReward()) {

				final GameProgress progress = (GameProgress) application.preferences;
				// The alarm repeats roughly hourly, so this second gate throttles posting: if the
				// last notification was at T, broadcasts from T+1h to T+23h do nothing and the
				// first one at or after T+24h posts.
				final boolean canPopNotification = System.currentTimeMillis() - progress.getNotifiedTime() >= DateUtils.DAY_IN_MILLIS;
				if (canPopNotification) {
					final Bitmap largeIcon = BitmapFactory.decodeResource(application.getResources(), R.drawable.coin_mini);
					final String message = application.getResources().getString(R.string.collect_your_daily_reward);
					final String appName = application.getResources().getString(R.string.app_name);

					final bc mBuilder = new bc(application);
					mBuilder.b = bc.a(message);
					mBuilder.c = bc.a(appName);

					// dismiss when tapped
					mBuilder.B.flags |= Notification.FLAG_AUTO_CANCEL;
					mBuilder.B.icon = R.drawable.icon_notification;

					// decodeResource returns null when the drawable cannot be decoded; the large
					// icon is then simply left out.
					if (largeIcon != null) {
						mBuilder.g = largeIcon;
					}

					// action
					Intent launchIntent = new Intent(application, MainActivity.class);
					// On API 16 and later the pending intent carries MainActivity's parent stack,
					// so back navigation from the launched screen follows it; earlier versions
					// launch the activity alone. Request code 0 with FLAG_UPDATE_CURRENT reuses
					// one pending intent across posts.
					if (Build.VERSION.SDK_INT >= 16) {
						TaskStackBuilder stackBuilder = TaskStackBuilder.create(application);
						stackBuilder.addParentStack(MainActivity.class);
						stackBuilder.addNextIntent(launchIntent);
						mBuilder.d = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
					} else {
						mBuilder.d = PendingIntent.getActivity(application, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					}

					NotificationManager mNotificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
					// The fixed id 0 means a new reminder replaces any still showing instead of
					// stacking.
					mNotificationManager.notify(0, mBuilder.a());

					// save the time
					((GameProgress) application.preferences).setNotifiedTime(System.currentTimeMillis());
				}
			}
		} catch (Exception e) {
			// Failures are logged and swallowed so the receiver never crashes; if the error
			// happens before the time is saved, the notified time stays unchanged and the next
			// alarm tries again.
			Log.e(TAG, null, e);
		}

	}

}
