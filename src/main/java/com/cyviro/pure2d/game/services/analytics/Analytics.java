/*
 * Screen and event tracking calls that GameApplication exposes through getAnalytics.
 */
package com.cyviro.pure2d.game.services.analytics;

public interface Analytics {

	void trackScreen(String name);

	void trackEvent(String category, String action, String label);
}
