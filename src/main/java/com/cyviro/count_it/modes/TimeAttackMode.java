/*
 * Time attack mode, with id 2 (which isTimeAttack checks), leaderboard 2 and achievement 7. It
 * disables continues and doubles the base skip chance from 0.1 to 0.2. Its description puts 45
 * into the time_attack_desc resource string.
 */
package com.cyviro.count_it.modes;

import com.funzio.pure2D.f.a_2;
import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.R;

public final class TimeAttackMode extends GameMode {

    public TimeAttackMode() {
        super(2, 2, 7);
        style.primary = new a_2(0xFF827717);
    }

    @Override
    public final String getName() {
        return AppConstants.resources.getString(R.string.time_attack);
    }

    @Override
    public final String getDescription() {
        return String.format(AppConstants.resources.getString(R.string.time_attack_desc), 45);
    }

    @Override
    public final boolean supportsContinue() {
        return false;
    }

    @Override
    public final float getSkipChance() {
        return 0.2f;
    }
}
