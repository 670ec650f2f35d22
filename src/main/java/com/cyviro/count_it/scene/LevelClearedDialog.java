package com.cyviro.count_it.scene;

import android.os.SystemClock;

import com.funzio.pure2D.a.b;
import com.funzio.pure2D.a.p;
import com.funzio.pure2D.i.a_2;
import com.funzio.pure2D.i.f;
import com.funzio.pure2D.k.d;
import com.funzio.pure2D.l.s;
import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.GameProgress;
import com.cyviro.count_it.R;
import com.cyviro.count_it.model.Level;
import com.cyviro.count_it.modes.GameMode;

/**
 * Result screen for a cleared level: the points count-up, the star rating, and the best or
 * new-best label.
 */
public class LevelClearedDialog extends ResultScreen {

	private d textClear, textHigh, textPoint1, textPoint2;
	private f sparkle;
	private a_2 stars;

	private p pointsTween;

	/**
	 * Holds elapsedRealtime in ms from the last sound played during pointsTween updates. It starts at
	 * 0, so the first update fires.
	 */
	private long lastSoundTime;

	@Override
	public final void a(s stage) {
		super.a(stage);

		textClear = (d) a("txtClear");
		textHigh = (d) a("txtHigh");
		textPoint1 = (d) a("txtPoint1");
		textPoint2 = (d) a("txtPoint2");
		sparkle = (f) a("sparkle");

		stars = (a_2) a("stars");
		// Starts at 0; showLevelResult later passes the earned star count to this same call.
		stars.f(0);

		// add points tween, running for half of the transition
		pointsTween = new p(null);
		pointsTween.a(af.h() / 2);
		pointsTween.a((com.funzio.pure2D.a.c) this);

		// attach to the second points label
		textPoint2.a(pointsTween);
	}

	public final void showLevelResult(Level level, int value, boolean itemUsed) {
		final GameMode mode = app.currentMode;

		// Both reads come before the save block, so isHighScore compares against the stored value
		// from before this result.
		int prevLevelPoints = level.getPoints();
		// Integer division: value 7 of destination 10 gives 21/10 = 2 stars. Value 0 still gives
		// 1. Using an item caps the result at 2. A destination of 0 throws
		// ArithmeticException.
		int levelStars = Math.min(itemUsed ? 2 : 3, Math.max(1, 3 * value / level.destination));
		int bestLevelPoints = level.getPoints();
		int levelPoints = AppConstants.offsetLevelValue(level, value);

		if (levelPoints > bestLevelPoints) {
			GameProgress progress = (GameProgress) level.app.preferences;
			// Adds only the gain: if best goes from 40 to 55, mode 0's total grows by 15.
			progress.setModeHighScore(0, levelPoints - bestLevelPoints + progress.getModeHighScore(0));

			level.updateHighScore(level.destination);

			new StringBuilder("setLevelPoints(): ").append(level.key).append(" = ").append(levelPoints);
			// Key is LEVEL_POINTS_ plus the level key, e.g. "1/3" gives LEVEL_POINTS_1/3.
			progress.editor.putInt(String.format("LEVEL_POINTS_%s", level.key), levelPoints);
			progress.save();

			new StringBuilder("setLevelRating(): ").append(level.key).append(" = ").append(levelStars);
			progress.editor.putInt(String.format("LEVEL_RATING_%s", level.key), levelStars);
			progress.save();
		}

		boolean isHighScore = levelPoints > prevLevelPoints;
		boolean hasReward;

		levelStars = Math.min(itemUsed ? 2 : 3, Math.max(1, 3 * value / level.destination));

		// analytics
		app.getAnalytics().trackScreen(level.key.replace("/", "-"));

		// labels
		textClear.a(AppConstants.resources.getString(level.isBonus() ? R.string.chapter_cleared : R.string.level_cleared));

		textPoint1.a(level.destination + " + ");
		// The %.0f slot prints a float with no decimals, e.g. value 7 gives "7 = " and a whole
		// number.
		pointsTween.a(value + " = %.0f");
		// 30 per point: 50 points passes 1500.
		pointsTween.g(30 * levelPoints);
		pointsTween.a(0.0f, levelPoints);

		stars.f(levelStars);

		// Only the bonus level of chapter 3 has a reward; the next button gets false then.
		hasReward = level.isBonus() && level.chapter.number == 3;

		updateNextButton(!hasReward);

		// highscore label
		String title = "";
		if (isHighScore) {
			title = app.getResources().getString(R.string.new_best);
		} else {
			title = AppConstants.resources.getString(R.string.best);
		}

		if (isHighScore) {

			// update text
			textHigh.a(title);
			textHigh.a(com.funzio.pure2D.f.a_2.h);

			sparkle.b(true);

			// SFX
			app.getSoundEngine().playSound(2);

		} else {
			textHigh.a(title + " " + level.getPoints());
			textHigh.a(com.funzio.pure2D.f.a_2.d);
			sparkle.b(false);

		}

		// update rank
		if (isHighScore || mode.getRank() <= 0) {
			mode.submitScore(mode.getHighScore());
		}

		// check achievement
		GameProgress achievementProgress = (GameProgress) app.preferences;
		// The flag is written at most once per level, and only once the level's chapter is
		// achieved.
		if (!achievementProgress.preferences.getBoolean(String.format("LEVEL_ACHIEVED_%s", level.key), false)
				&& app.getGamesClient().unlockAchievement(level.chapter.number)) {
			new StringBuilder("setLevelAchieved(): ").append(level.key).append(" = true");
			achievementProgress.editor.putBoolean(String.format("LEVEL_ACHIEVED_%s", level.key), true);
			achievementProgress.save();
		}

		// SFX
		app.getSoundEngine().playSound(12);

		// update rank
		refreshRank();
	}

	@Override
	public final void a(b topic, float progress) {
		super.a(topic, progress);

		if (topic == pointsTween) {
			long now = SystemClock.elapsedRealtime();
			// Throttles sound 2 to once per 60 ms. At about 16 ms per frame, that fires roughly
			// every fourth update.
			if (now - lastSoundTime >= 60L) {
				lastSoundTime = now;
				app.getSoundEngine().playSound(2);
			}
		}

	}
}
