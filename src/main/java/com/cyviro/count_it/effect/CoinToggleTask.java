/*
 * Handles a click posted by CoinToggleView: it flips selected, calls the listener if one is set,
 * then plays sound 6.
 */
package com.cyviro.count_it.effect;

import com.cyviro.count_it.CountItApplication;

final class CoinToggleTask implements Runnable {

    final CoinToggleView view;

    CoinToggleTask(CoinToggleView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // A view that is neither enabled nor selected ignores the click, so a disabled view can
        // still be deselected.
        if (view.enabled || view.selected) {
            view.setSelected(!view.selected);
            // The listener runs before sound 6 plays.
            if (view.listener != null) {
                view.listener.onToggle(view);
            }

            // SFX
            CountItApplication.getInstance().getSoundEngine().playSound(6);
        }
    }
}
