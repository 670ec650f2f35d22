/*
 * Task queued after a successful Facebook login; it opens the leaderboard dialog for the
 * listener's scene.
 */
package com.cyviro.count_it.game;

final class ShowLeaderboardAfterLoginTask implements Runnable {
    final FacebookLoginListener listener;

    ShowLeaderboardAfterLoginTask(FacebookLoginListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        GameScene.showLeaderboard(this.listener.owner);
    }
}
