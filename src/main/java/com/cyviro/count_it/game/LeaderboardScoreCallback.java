/*
 * Receives the result for leaderboard 4, which GameScene loads after sign-in, and compares its
 * score with the coins stored locally. Only a higher remote value is displayed, through a task
 * handed to the scene's a(...) that sets the coin count on the main page; nothing is saved here.
 */
package com.cyviro.count_it.game;

import com.google.android.gms.common.api.p;
import com.google.android.gms.common.api.q;
import com.google.android.gms.games.a.g;
import com.cyviro.count_it.GameProgress;

final class LeaderboardScoreCallback implements q {
    final GameScene owner;

    LeaderboardScoreCallback(GameScene owner_) {
        owner = owner_;
    }

    @Override
    public final void a(final p result) {
        //noinspection unchecked
        final g scoreResult = (g) result;

        //noinspection ConstantConditions
        if (scoreResult == null || scoreResult.c() == null) {
            return;
        }

        final long scoreVal = scoreResult.c()
                .e();

        // check local
        if (scoreVal > ((GameProgress) this.owner.app.preferences)
                .getCoins()) {
            this.owner.a(new ScoreDisplayTask(this, scoreVal));
        }
    }
}
