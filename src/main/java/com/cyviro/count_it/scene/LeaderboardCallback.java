/*
 * Handles a leaderboard score result. When the reported rank differs from the one known before, it
 * stores the new rank on the mode. It then hands a RankToastTask to the result screen and plays a
 * sound.
 */
package com.cyviro.count_it.scene;

import com.cyviro.count_it.modes.GameMode;

final class LeaderboardCallback implements com.google.android.gms.common.api.q {
	
	/**
	 * Rank known when the request was made, compared against the rank in the reply.
	 */
	final ResultScreen screen;
	/**
	 * Previous rank
	 */
	final int previousRank;
	final GameMode mode;
	
	LeaderboardCallback(ResultScreen screen, int rank, GameMode mode) {
		this.screen = screen;
		this.previousRank = rank;
		this.mode = mode;
	}

	@Override
	public final void a(com.google.android.gms.common.api.p result) {
		com.google.android.gms.games.a.g scoreResult = (com.google.android.gms.games.a.g) result;
		// A null result or a result with no score data is ignored, so the stored rank stays
		// unchanged.
		if (scoreResult != null
				&& scoreResult.c() != null) {
			final long rank = scoreResult.c().b();
			// A previous rank of 12 and a reply of 9 stores 9 and shows it, while an unchanged
			// rank does nothing; the long rank is narrowed to int for setRank().
			if (previousRank != rank) {
				mode.setRank((int) rank);
				screen.a(new RankToastTask(this, rank));
				screen.app.getSoundEngine().playSound(2);
			}
		}
	}
}
