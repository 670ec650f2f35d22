/*
 * Runnable that LeaderboardCallback passes to the arcade scene once the rank changes. It calls
 * b(true) on rankText, sets the text to the you_rank string formatted with the new rank, and then
 * calls a() on rankAnimation.
 */
package com.cyviro.count_it.game;

import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.R;

final class RankUpdateTask implements Runnable {

    final LeaderboardCallback callback;
    final long rank;

    RankUpdateTask(LeaderboardCallback callback, long rank) {
        this.callback = callback;
        this.rank = rank;
    }

    @Override
    public final void run() {
        callback.scene.rankText.b(true);
        callback.scene.rankText.a(AppConstants.resources.getString(R.string.you_rank, rank));
        callback.scene.rankAnimation.a();
    }
};
