package com.cyviro.count_it.game;

import com.cyviro.count_it.screen.GameScreen;

final class AchievementsButtonListener extends com.funzio.pure2D.l.a_2 {

    final HomeScene home;

    AchievementsButtonListener(HomeScene home) {
        this.home = home;
    }

    @Override
    public void a(boolean fromUser) {
        // Only user presses open achievements and play the shared button sound.
        if (fromUser) {
            home.app.getNotifier().showAchievements();

            // SFX
            ((GameScreen) home.app.getRenderEngine()).playSound(10);

        }
    }
};
