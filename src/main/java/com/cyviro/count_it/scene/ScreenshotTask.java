/*
 * Captures the game scene at the scaled screen size and shares the image. It tries the leaderboard
 * share first and falls back to the app share with the app name and URL. The bitmap is recycled
 * after either path.
 */
package com.cyviro.count_it.scene;

import android.graphics.Bitmap;

import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.R;
import com.cyviro.count_it.game.GameScene;

final class ScreenshotTask implements Runnable {
	
	final ScreenshotListener listener;
	
	ScreenshotTask(ScreenshotListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// The scaled sizes are cut to whole pixels by the int casts, so 719.6 becomes 719.
		Bitmap screenshot = ((GameScene) listener.screen.playScene.stage)
				.captureScreen((int) AppConstants.scaledWidth, (int) AppConstants.scaledHeight);
		// A null capture skips both sharing and recycling.
		if (screenshot != null) {
			// When the Facebook share returns false, it shares again with the app name and appUrl.
			if (!listener.screen.app.getLeaderboard().share(screenshot)) {
				listener.screen.app.shareWithImage(
						AppConstants.resources.getString(R.string.app_name),
						AppConstants.appUrl, screenshot);
			}
			// Runs after either share call returns, so neither share may keep using the bitmap
			// afterwards, since a recycled bitmap can no longer be drawn.
			screenshot.recycle();
		}
	}
}
