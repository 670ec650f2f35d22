package com.cyviro.count_it.game;

import com.cyviro.pure2d.game.services.leaderboard.Leaderboard;

final class PublishScoreTask implements Runnable {

    final HomeScene home;
    final int coins;

    PublishScoreTask(HomeScene home, int coins) {
        this.home = home;
        this.coins = coins;
    }

    @Override
    public final void run() {
        // share score
        home.app.getLeaderboard();
        // Posted from HomeScene.setCoins, so coins is the new coin balance after a gain.
        Leaderboard.submitScore(coins, null);
    }
};
