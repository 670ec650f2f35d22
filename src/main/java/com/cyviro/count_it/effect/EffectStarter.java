/*
 * Posted by CoinEffect.a(source) when callbackEnabled is set; calls u() on that effect.
 */
package com.cyviro.count_it.effect;

final class EffectStarter implements Runnable {
    final CoinEffect effect;

    EffectStarter(CoinEffect effect) {
        this.effect = effect;
    }

    @Override
    public final void run() {
        effect.u();
    }
}
