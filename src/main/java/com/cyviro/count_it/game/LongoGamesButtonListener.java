/*
 * Home-screen games-link button handler: when inside is true, it opens the games-URL string
 * resource through app.openLink and plays sound 10. The options dialog's games button opens the
 * same link.
 */
package com.cyviro.count_it.game;

import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.R;

final class LongoGamesButtonListener extends com.funzio.pure2D.l.a_2 {

    final HomeScene home;

    LongoGamesButtonListener(HomeScene home) {
        this.home = home;
    }

    @Override
    public void a(boolean inside) {
        if (inside) {
            home.app.openLink(AppConstants.resources.getString(R.string.LONGO_GAMES_URL));

            // SFX
            home.app.getSoundEngine().playSound(10);
        }
    }
};
