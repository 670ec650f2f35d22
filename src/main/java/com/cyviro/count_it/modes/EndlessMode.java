/*
 * Endless mode, with id 1, leaderboard 1 and achievement 6. It keeps every base tuning default and
 * overrides only the name, the description and the theme's primary colour.
 */
package com.cyviro.count_it.modes;

import com.funzio.pure2D.f.a_2;
import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.R;

public final class EndlessMode extends GameMode {

    public EndlessMode() {
        super(1, 1, 6);
        style.primary = new a_2(0xFF00695C);
    }

    @Override
    public final String getName() {
        return AppConstants.resources.getString(R.string.endless);
    }

    @Override
    public final String getDescription() {
        return AppConstants.resources.getString(R.string.endless_desc);
    }
}
