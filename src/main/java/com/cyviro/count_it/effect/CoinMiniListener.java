package com.cyviro.count_it.effect;

/**
 * Touch handler for the mini coin.
 */
final class CoinMiniListener implements com.funzio.pure2D.l.n {

    final CoinMiniView view;

    CoinMiniListener(CoinMiniView view) {
        this.view = view;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void a(boolean inside) {
        // Acts when the press is released on the coin; a() (press-down) and a release elsewhere do nothing.
        if (inside) {
            // hide it
            view.a(new CoinMiniShowTask(this));
        }
    }
}
