package com.cyviro.count_it.effect;

/**
 * Runs later on the app handler. Until it does, soundStream stays 0.
 */
final class TimedEffectUpdater implements Runnable {
    final TimedEffect effect;

    TimedEffectUpdater(TimedEffect effect) {
        this.effect = effect;
    }

    @Override
    public final void run() {
        effect.soundStream = effect.startSound();
    }
}
