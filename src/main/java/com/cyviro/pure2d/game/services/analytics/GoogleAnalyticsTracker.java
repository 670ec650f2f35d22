/*
 * Implements Analytics with the imported Google Analytics library classes. The constructor obtains
 * one tracker from the activity and keeps it. trackScreen and trackEvent each put their string
 * arguments under fixed keys, then pass a built object to that tracker.
 */
package com.cyviro.pure2d.game.services.analytics;

import android.app.Activity;

import com.google.android.gms.analytics.g;
import com.google.android.gms.analytics.j;
import com.google.android.gms.analytics.m;

public class GoogleAnalyticsTracker extends AnalyticsBase {
	protected static final String LOG_TAG = GoogleAnalyticsTracker.class.getSimpleName();

	protected final Activity activity;
	protected final m tracker;

	public GoogleAnalyticsTracker(Activity activity) {
		this.activity = activity;
		this.tracker = com.google.android.gms.analytics.c.a(this.activity).b();
		this.tracker.a(true);
	}

	@Override
	public final void trackScreen(String name) {
		tracker.a("&cd", name);
		tracker.a(new j().a());
	}

	@Override
	public final void trackEvent(String category, String action, String label) {
		g builder = new g();
		builder.a("&ec", category);
		builder.a("&ea", action);
		builder.a("&el", label);
		tracker.a(builder.a());
	}
}
