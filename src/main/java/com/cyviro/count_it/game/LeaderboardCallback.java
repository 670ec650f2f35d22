/*
 * Handles the arcade scene's leaderboard result. It reads a rank as c().b() and, when that differs
 * from previousRank, stores it on the mode as an int, passes a RankUpdateTask to scene.a and plays
 * sound 2. A null result, a null c(), or an unchanged rank leaves everything as it was.
 */
package com.cyviro.count_it.game;

import com.cyviro.count_it.modes.GameMode;

final class LeaderboardCallback implements com.google.android.gms.common.api.q {

    final ArcadeScene scene;
    final int previousRank;
    final GameMode mode;

    LeaderboardCallback(ArcadeScene scene, int previousRank, GameMode mode) {
        this.scene = scene;
        this.previousRank = previousRank;
        this.mode = mode;
    }

    @Override
    public final void a(com.google.android.gms.common.api.p result) {
        final com.google.android.gms.games.a.g loadScoreResult = (com.google.android.gms.games.a.g) result;
        if (loadScoreResult != null && loadScoreResult.c() != null) {
            final long newRank = loadScoreResult.c().b();

            if (previousRank != newRank) {
                mode.setRank((int) newRank);
                scene.a(new RankUpdateTask(this, newRank));

                scene.app.getSoundEngine().playSound(2);
            }
        }
    }
};
