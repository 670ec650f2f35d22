/*
 * Complete-button handler for LockedGameScreen. On release, and only while the screen's x is a
 * non-null GameScene, it gives the screen a CompleteGameRunnable bound to that scene. Sound 10
 * plays on every release.
 */
package com.cyviro.count_it.scene;

import com.cyviro.count_it.game.GameScene;

final class CompleteButtonListener extends com.funzio.pure2D.l.a_2 {
    final LockedGameScreen screen;
    
    CompleteButtonListener(LockedGameScreen screen) {
        super();
        this.screen = screen;
    }
    
    @Override
    public final void a(boolean released) {
        if(!released) {
            return;
        }

        GameScene scene = (GameScene)this.screen.x;
        if(scene != null) {
            this.screen.a(new CompleteGameRunnable(this, scene));
        }

        this.screen.app.getSoundEngine().playSound(10);
    }
}
