/*
 * Shows a hand sprite driven by pulseAnimator, with a particle emitter added beneath it at child
 * index 0. Each progress report passes hand.d() to particles.a. Each end report cancels any
 * pending task and, through x, schedules a HandTutorialTask with delay 500, which restarts the
 * pulse. hide() stops the pulse and cancels that task.
 */
package com.cyviro.count_it.effect;

import com.funzio.pure2D.l.s;
import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.assets.Paths;

public final class HandTutorialView extends com.funzio.pure2D.c.c implements com.funzio.pure2D.a.c {

    /**
     * Holds the handle returned by x.a, so the next end report or hide() can pass it to x.b before
     * anything new is queued.
     */
    private Runnable pendingTask;

    public com.funzio.pure2D.i.f hand;
    public com.funzio.pure2D.d.a.b particles;
    public com.funzio.pure2D.a.k pulseAnimator;

    public final static com.funzio.pure2D.f.a_2 COLOR_START = new com.funzio.pure2D.f.a_2(0xAAFFFFFF);
    public final static com.funzio.pure2D.f.a_2 COLOR_END = new com.funzio.pure2D.f.a_2(0x00FFFFFF);

    public HandTutorialView() {
        super();

        // hand
        final com.funzio.pure2D.f.a.a.p texture = s.a().e.b(Paths.spriteAsset("ui/hand"));
        hand = new com.funzio.pure2D.i.f();
        hand.a(texture);
        // Uses fractions of the texture's b() size: for 200 by 300 it gives 34 and 252.
        hand.d(texture.b().x * 0.17f, texture.b().y * 0.84f);
        hand.a(com.funzio.pure2D.f.a.b.g);
        a(hand);

        // particles
        particles = new com.funzio.pure2D.d.a.b();
        particles.b(10);
        particles.h(0.25f);
        particles.g(10 * AppConstants.screenScale);
        particles.j(10 * AppConstants.screenScale, 5 * AppConstants.screenScale);
        particles.a(new com.funzio.pure2D.f.a_2[]{COLOR_START, COLOR_END});
        a(particles, 0);

        // pulse
        pulseAnimator = new com.funzio.pure2D.a.k();
        pulseAnimator.a(1000);
        pulseAnimator.a((com.funzio.pure2D.a.c) this);
        hand.a(pulseAnimator);
    }

    /**
     * Stopping the pulse ends the particle updates that its progress callback drives; a queued
     * restart is dropped.
     */
    public final void hide() {
        b(false);
        a_(false);
        pulseAnimator.b();
        if (x != null) {
            x.b(pendingTask);
        }
    }

    @Override
    public final void a(com.funzio.pure2D.a.b source) {
        // delay next iteration
        x.b(pendingTask);
        pendingTask = x.a(new HandTutorialTask(this), 500);
    }

    @Override
    public final void a(com.funzio.pure2D.a.b source, float progress) {
        particles.a(hand.d());
    }

}
