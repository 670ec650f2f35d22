/*
 * Arcade mode, with id and leaderboard 0 and achievement -1, so its scores never unlock an
 * achievement.
 */
package com.cyviro.count_it.modes;

import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.R;

public final class ArcadeMode extends GameMode {

    public ArcadeMode() {
        super(0, 0, -1);
    }

    @Override
    public final String getName() {
        return AppConstants.resources.getString(R.string.arcade);
    }

}
