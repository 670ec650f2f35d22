/*
 * Task queued when the Facebook permission is already granted; it opens the scene's leaderboard
 * dialog directly.
 */
package com.cyviro.count_it.game;

final class ShowLeaderboardTask implements Runnable {
    final GameScene owner;

    ShowLeaderboardTask(GameScene owner_) {
        owner = owner_;
    }

    @Override
    public final void run() {
        GameScene.showLeaderboard(this.owner);
    }
}
