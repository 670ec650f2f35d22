/*
 * Copies the Play Games leaderboard score for one game mode into local progress, but only when it
 * beats the stored high score for that mode. GameScene registers one instance per mode after
 * sign-in, so the local value is raised and never lowered.
 */
package com.cyviro.count_it.game;

import com.google.android.gms.common.api.p;
import com.google.android.gms.common.api.q;
import com.google.android.gms.games.a.g;
import com.cyviro.count_it.GameProgress;
import com.cyviro.count_it.modes.GameMode;

final class ChapterScoreCallback implements q {
    final GameScene owner;
    final GameMode mode;

    ChapterScoreCallback(GameScene owner_, GameMode target) {
        owner = owner_;
        mode = target;
    }

    @Override
    public final void a(final p result) {
        //noinspection unchecked
        final g scoreResult = (g) result;

        //noinspection ConstantConditions
        if (scoreResult == null || scoreResult.c() == null) {
            return;
        }

        // The remote score is a long and is narrowed to int when it is stored.
        final long scoreVal = scoreResult.c()
                .e();

        // check local
        if (scoreVal > ((GameProgress) this.owner.app.preferences)
                .getModeHighScore(this.mode.getModeId())) {
            ((GameProgress) this.owner.app.preferences).setModeHighScore(this.mode.getModeId(),
                    (int) scoreVal);
        }
    }
}
