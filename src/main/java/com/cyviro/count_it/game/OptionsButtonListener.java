package com.cyviro.count_it.game;

import com.cyviro.count_it.activities.MainActivity;

final class OptionsButtonListener extends com.funzio.pure2D.l.a_2 {

    final HomeScene home;

    OptionsButtonListener(HomeScene home) {
        this.home = home;
    }

    @Override
    public void a(boolean inside) {
        // The options dialog opens through MainActivity.showOptions. The stage must be a
        // GameScene and its activity a MainActivity, or the casts throw.
        if (inside) {
            // invoke options menu
            ((MainActivity) ((GameScene) home.stage).activity).showOptions();

            // SFX
            home.app.getSoundEngine().playSound(10);

        }
    }
};
