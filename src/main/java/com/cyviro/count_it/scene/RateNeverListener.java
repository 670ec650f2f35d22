/*
 * Never choice of RateDialog: a press requests dismissal, stores review state -1 in GameProgress,
 * then plays sound 6. Releases and the no-argument a() do nothing.
 */
package com.cyviro.count_it.scene;

import com.funzio.pure2D.l.n;
import com.cyviro.count_it.GameProgress;

final class RateNeverListener implements n {
    final RateDialog owner;

    RateNeverListener(RateDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(boolean pressed) {
        if (pressed) {
            owner.requestDismiss();
            // store
            ((GameProgress) owner.app.preferences).setReviewState(-1);

            // SFX
            owner.app.getSoundEngine().playSound(6);
        }
    }
}
