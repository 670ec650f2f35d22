/*
 * Deferred step that shows the new rank on the result screen using the rank received by
 * LeaderboardCallback.
 */
package com.cyviro.count_it.scene;

import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.R;

final class RankToastTask implements Runnable {
	
	final LeaderboardCallback callback;
	final long rank;
	
	RankToastTask(LeaderboardCallback callback, long rank) {
		this.callback = callback;
		this.rank = rank;
	}

	@Override
	public final void run() {
		// The rank text is turned on and filled in before rankAnimation.a() is called, so the text
		// already holds the new rank by then.
		callback.screen.rankText.b(true);
		callback.screen.rankText
				.a(AppConstants.resources.getString(
						R.string.you_rank, rank));
		callback.screen.rankAnimation.a();
	}
}
