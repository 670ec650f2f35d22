/*
 * Result panel that counts up score, coins and endless points with tweens after a round ends.
 * showResult() works out the best score for endless or level mode and submits or stores it. It
 * then starts the tweens and sets the best and time texts. The progress callback from the number
 * and coin tweens makes the number text visible and plays a tick sound limited to one every 60 ms.
 */
package com.cyviro.count_it.scene;

import android.os.SystemClock;

import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.R;
import com.cyviro.count_it.model.Level;
import com.cyviro.count_it.modes.GameMode;

public class GameHud extends ResultScreen {
	
	private com.funzio.pure2D.k.d timeText;
	private com.funzio.pure2D.k.d numberText;
	private com.funzio.pure2D.k.d highText;
	private com.funzio.pure2D.k.d coinText;
	private com.funzio.pure2D.k.d pointsText;
	private com.funzio.pure2D.k.d maxComboText;

	private com.funzio.pure2D.a.p coinTween;
	private com.funzio.pure2D.a.p pointsTween;
	private com.funzio.pure2D.i.f sparkle;
	private com.funzio.pure2D.a.p numberTween;

	private com.funzio.pure2D.i.a_2 modeIcon;
	/**
	 * Reset on every showResult() call and set only for a solved level, so endless mode never
	 * turns on the next button.
	 */
	private boolean levelSolved;

	/**
	 * Time of the last tick sound in elapsed-realtime milliseconds, used to space tick sounds at
	 * least 60 ms apart.
	 */
	private long lastSoundTime;
	private com.funzio.pure2D.i.d line;

	@Override
	public final void a(com.funzio.pure2D.l.s scene) {
		super.a(scene);
		this.modeIcon = ((com.funzio.pure2D.i.a_2) a("iconGameMode"));
		this.timeText = ((com.funzio.pure2D.k.d) a("txtTime"));
		this.numberText = ((com.funzio.pure2D.k.d) a("txtNumber"));
		this.highText = ((com.funzio.pure2D.k.d) a("txtHigh"));
		this.coinText = ((com.funzio.pure2D.k.d) a("txtCoin"));
		this.pointsText = ((com.funzio.pure2D.k.d) a("txtPoints"));
		this.maxComboText = ((com.funzio.pure2D.k.d) a("txtMaxCombo"));
		this.sparkle = ((com.funzio.pure2D.i.f) a("sparkle"));
		this.sparkle.b(false);

		// All three tweens get the same value from af.h() halved and report back to this screen,
		// which is why one progress callback handles them.
		this.coinTween = new com.funzio.pure2D.a.p(null);
		this.coinTween.a(this.af.h() / 2);
		this.coinTween.a((com.funzio.pure2D.a.c) this);
		this.coinText.a(this.coinTween);

		this.numberTween = new com.funzio.pure2D.a.p(null);
		this.numberTween.a(this.af.h() / 2);
		this.numberTween.a((com.funzio.pure2D.a.c) this);
		this.numberText.a(this.numberTween);

		this.pointsTween = new com.funzio.pure2D.a.p(null);
		this.pointsTween.a(this.af.h() / 2);
		this.pointsTween.a((com.funzio.pure2D.a.c) this);
		// Endless totals appear as a whole number followed by the localized points label.
		this.pointsTween.a("%.0f " + AppConstants.resources.getString(R.string.pts));
		this.pointsText.a(this.pointsTween);

		this.line = ((com.funzio.pure2D.i.d) a("line"));
	}

	/**
	 * Update panel with new result
	 * 
	 * @param level to display results or endless if NULL
	 * @param score is result score
	 * @param coins the coins earned; endless mode adds them to its total
	 */
	public final void showResult(Level level, int score, int coins,
			int maxCombo, boolean timeUp) {
		
		final GameMode mode = this.app.currentMode;
		boolean newBest = false;
		this.levelSolved = false;
		
		// calculate tween duration
		final int duration = Math.max(score, coins) * 30 + 1;
		
		// The duration computed just above grows by 30 per unit of the larger count: a score of 40
		// with 10 coins gives 40 * 30 + 1 = 1201, and 0 with 0 still gives 1.
		int best;
		// A null level means endless mode, where the coins are added to the score.
		if (level == null) {
			this.levelText.b(false);

			// Example: a score of 40 with 10 coins gives a total of 50.
			final int total = score + coins;
			best = mode.getHighScore();
			// check
			if (best < total) {
				newBest = true;
				best = total;
			}
			// submit
			if (newBest
					|| mode.getRank() <= 0) {
				// Submits when a new best was reached or no rank is stored yet; with a stored best
				// of 60, a total of 50 and rank 0, the old 60 is submitted again.
				mode.submitScore(best);
			}

			// endless mode
			this.numberTween.a("%.0f\n ");
			this.pointsText.b(true);
			this.pointsTween.g(duration);
			this.pointsTween.a(0.0F, total);
		
		} else {
			// New best?
			if (level.updateHighScore(score)) {
				newBest = true;
				// updateHighScore() returning true means this score became the level's best, so it
				// is shown as the best directly.
				best = score;
				
			} else {
				best = level.getHighScore();
			}

			this.levelText.b(true);
			// Slashes in the level key become dashes, so "3/7" shows as "3-7".
			this.levelText.a(level.key.replace("/", "-"));
			
			// The counted score appears above the level's destination value on a second line.
			this.numberTween.a("%.0f\n" + level.destination);
			this.pointsText.b(false);
			
			// enable next when solved
			if (level.isSolved()) {
				this.levelSolved = true;
			}
		}
		
		updateNextButton(this.levelSolved);
		
		// The number text is switched back on from the progress callback once the number or coin
		// tween reports progress.
		this.numberText.b(false);
		this.numberTween.g(duration);
		this.numberTween.a(0.0F, score);

		if (timeUp) {
			this.timeText.a(AppConstants.resources.getString(
					R.string.times_up));
			this.timeText.b(true);
		} else {
			this.timeText.b(false);
		}
		
		this.coinTween.g(duration);
		this.coinTween.a(0.0F, coins);
		
		this.modeIcon.f(mode.getModeId());
		this.maxComboText.a(AppConstants.resources.getString(
				R.string.max_combo) + ": " + maxCombo);
		
		final String title;
		if (newBest) {
			title = this.app.getResources().getString(R.string.new_best);
		} else {
			title = AppConstants.resources.getString(
					R.string.best);
		}

		if (newBest) {
			// animate 'New Best'
			this.highText.a(title);
			// New best and plain best use different colour constants, and only a new best turns on
			// the sparkle and plays sound 2.
			this.highText.a(com.funzio.pure2D.f.a_2.h);

			this.sparkle.b(true);
			this.app.getSoundEngine().playSound(2);
			
		} else {
			// show current best
			this.highText.a(title + " " + best);
			this.highText.a(com.funzio.pure2D.f.a_2.d);

			this.sparkle.b(false);
		}

		refreshRank();
	}

	@Override
	public final void a(com.funzio.pure2D.a.b topic, float progress) {
		super.a(topic, progress);

		// The points tween is left out, so in endless mode only the number and coin counts trigger
		// the tick sound.
		if ((topic == numberTween) || (topic == coinTween)) {
			// count number
			this.numberText.b(true);
			this.numberText.a(0.5F * this.g.x, 0.5F * this.g.y);

			final long now = SystemClock.elapsedRealtime();
			// The sound is throttled: progress at 0, 30 and 65 ms plays ticks at 0 and 65 only.
			if (now - this.lastSoundTime >= 60L) {
				this.lastSoundTime = now;
				this.app.getSoundEngine().playSound(2);
			}
		}
	}
}
