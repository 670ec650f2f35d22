package com.cyviro.count_it.game;

import com.cyviro.pure2d.game.services.leaderboard.Leaderboard;

final class PublishScoreTask implements Runnable {

    final HomeScene home;
    final int points;

    PublishScoreTask(HomeScene home, int points) {
        this.home = home;
        this.points = points;
    }

    @Override
    public final void run() {
        // share score
        home.app.getLeaderboard();
        // Posted from HomeScene.setCoins, so points is the new coin balance after a gain.
        Leaderboard.submitScore(points, null);
    }
};
