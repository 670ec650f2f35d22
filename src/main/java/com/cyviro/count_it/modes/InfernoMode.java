package com.cyviro.count_it.modes;

import com.funzio.pure2D.f.a_2;
import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.R;

public final class InfernoMode extends GameMode {

    public InfernoMode() {
        // Id and leaderboard 3, achievement 8, which unlocks at 300 instead of 500.
        super(3, 3, 8);
        style.primary = new a_2(0xFF37474F);
    }

    @Override
    public final float getFillChance() {
        // A random fill in every row, no flash rows, four times the base skip chance, and the large speed offset.
        return 1f;
    }

    @Override
    public final float getFlashChance() {
        return 0;
    }

    @Override
    public final float getSkipChance() {
        return 0.4f;
    }

    @Override
    public final float getStartSpeed() {
        return AppConstants.offsetLarge;
    }

    @Override
    public final int getScoreThreshold() {
        return 300;
    }

    @Override
    public final String getName() {
        return AppConstants.resources.getString(R.string.inferno);
    }

    @Override
    public final String getDescription() {
        return AppConstants.resources.getString(R.string.world_hardest_game);
    }
}
