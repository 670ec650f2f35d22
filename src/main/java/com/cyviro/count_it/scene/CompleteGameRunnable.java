/*
 * Deferred action of the complete button: it dismisses the LockedGameScreen first, then asks the
 * captured GameScene to show chapters for the screen mode's id. The scene is captured when the
 * button is released, so run never reads the screen's x after dismissing.
 */
package com.cyviro.count_it.scene;

import com.cyviro.count_it.game.GameScene;

final class CompleteGameRunnable implements Runnable {
    final GameScene game;
    final CompleteButtonListener completeListener;

    CompleteGameRunnable(CompleteButtonListener completeListener, GameScene game) {
        super();
        this.completeListener = completeListener;
        this.game = game;
    }

    @Override
    public final void run() {
        this.completeListener.screen.dismiss();
        this.game.showChapters(this.completeListener.screen.mode.getId());
    }
}
