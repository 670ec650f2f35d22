/*
 * Finishes an unlock after a purchase. When the screen's x is a non-null GameScene, it dismisses
 * the screen, refreshes the mode button if one is set, and asks the scene to show the mode as
 * unlocked. When x is null, it does nothing.
 */
package com.cyviro.count_it.scene;

import com.cyviro.count_it.game.GameScene;

final class LockedGameScreenUnlockTask implements Runnable {
    final LockedGameScreen screen;
    
    LockedGameScreenUnlockTask(LockedGameScreen screen) {
        super();
        this.screen = screen;
    }
    
    @Override
    public final void run() {
        GameScene scene = (GameScene)this.screen.x;
        if(scene != null) {
            this.screen.dismiss();
            if(this.screen.modeButton != null) {
                this.screen.modeButton.refreshState();
            }
            
            scene.showModeUnlocked(this.screen.mode);
        }
    }
}
