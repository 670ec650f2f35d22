/*
 * Abstract base tying Analytics to BaseService. GoogleAnalyticsTracker implements both tracking
 * calls on top of it.
 */
package com.cyviro.pure2d.game.services.analytics;

import com.cyviro.pure2d.game.services.BaseService;

public abstract class AnalyticsBase extends BaseService implements Analytics {
	protected static final String LOG_TAG = AnalyticsBase.class.getSimpleName();
}
