/*
 * Starts play in a newly unlocked mode: it dismisses the dialog, sets the dialog's mode id as the
 * app's current mode, then asks the captured GameScene to show a level, passing null. The mode is
 * set before showLevel runs, so showLevel sees the new current mode.
 */
package com.cyviro.count_it.scene;

import com.cyviro.count_it.game.GameScene;

final class ModePlayRunnable implements Runnable {
    final ModePlayButtonListener playListener;
    final GameScene game;
    
    ModePlayRunnable(ModePlayButtonListener playListener, GameScene game) {
        super();
        this.playListener = playListener;
        this.game = game;
    }
    
    @Override
    public final void run() {
        this.playListener.dialog.dismiss();
        this.playListener.dialog.app.setCurrentMode(this.playListener.dialog.mode.getModeId());
        this.game.showLevel(null);
    }
}
