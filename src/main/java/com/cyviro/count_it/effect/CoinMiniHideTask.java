/*
 * Posted when slideOut reports back. It hides the CoinMiniView, then calls its listener if one is
 * set.
 */
package com.cyviro.count_it.effect;

final class CoinMiniHideTask implements Runnable {

    final CoinMiniView view;

    CoinMiniHideTask(CoinMiniView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // hide it
        view.setShown(false);

        // callback
        if (view.listener != null) {
            view.listener.onHidden();
        }
    }
}
