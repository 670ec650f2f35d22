/*
 * Posted by HandTutorialView after a pulse ends. It passes the first f() value to particles.c,
 * then calls pulseAnimator.d(0).
 */
package com.cyviro.count_it.effect;

final class HandTutorialTask implements Runnable {
    final HandTutorialView view;

    HandTutorialTask(HandTutorialView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.particles.c(view.pulseAnimator.f()[0]);
        view.pulseAnimator.d(0);
    }
}
