package com.cyviro.count_it.effect;

import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.CountItApplication;

/**
 * Starts the mini coin's slide-out after a press.
 */
final class CoinMiniShowTask implements Runnable {

    final CoinMiniListener listener;

    CoinMiniShowTask(CoinMiniListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // move to target
        listener.view.slideIn.b();
        // Sound 5 plays as soon as this runs, before the slide-out ends and the view
        // hides.
        listener.view.slideOut.b(AppConstants.halfScaledWidth, AppConstants.halfScaledHeight);

        // SFX
        CountItApplication.getInstance().getSoundEngine().playSound(5);
    }

}
