/*
 * Task queued by LeaderboardScoreCallback that shows the remote coin score on the main page,
 * narrowed from long to int.
 */
package com.cyviro.count_it.game;

final class ScoreDisplayTask implements Runnable {
    final LeaderboardScoreCallback parent;
    final long score;

    ScoreDisplayTask(LeaderboardScoreCallback parent, long score) {
        this.parent = parent;
        this.score = score;
    }

    @Override
    public final void run() {
        this.parent.owner
                .mainPage.setCoins((int) this.score, false);
    }
}
