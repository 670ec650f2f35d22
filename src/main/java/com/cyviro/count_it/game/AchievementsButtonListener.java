/*
 * Home-screen achievements button handler: when inside is true, it opens the games client's
 * achievements view and plays sound 10; otherwise it does nothing.
 */
package com.cyviro.count_it.game;


final class AchievementsButtonListener extends com.funzio.pure2D.l.a_2 {

    final HomeScene home;

    AchievementsButtonListener(HomeScene home) {
        this.home = home;
    }

    @Override
    public void a(boolean inside) {
        if (inside) {
            home.app.getGamesClient().showAchievements();

            // SFX
            home.app.getSoundEngine().playSound(10);

        }
    }
};
