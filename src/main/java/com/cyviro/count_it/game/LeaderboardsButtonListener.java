/*
 * Home-screen leaderboards button handler: when inside is true, it opens the games client's
 * leaderboard view with -1 and plays sound 10.
 */
package com.cyviro.count_it.game;


final class LeaderboardsButtonListener extends com.funzio.pure2D.l.a_2 {

    final HomeScene home;

    LeaderboardsButtonListener(HomeScene home) {
        this.home = home;
    }

    @Override
    public void a(boolean inside) {
        if (inside) {
            home.app.getGamesClient().showLeaderboard(-1);

            // SFX
            home.app.getSoundEngine().playSound(10);
        }
    }
};
