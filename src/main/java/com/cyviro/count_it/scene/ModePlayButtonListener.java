/*
 * Play-button handler for UnlockedModeDialog. On release, if the dialog's x is non-null, it gives
 * the dialog a ModePlayRunnable bound to that scene. Sound 10 plays on every release, even when x
 * is null.
 */
package com.cyviro.count_it.scene;

import com.cyviro.count_it.game.GameScene;

final class ModePlayButtonListener extends com.funzio.pure2D.l.a_2 {
    final UnlockedModeDialog dialog;
    
    ModePlayButtonListener(UnlockedModeDialog dialog) {
        super();
        this.dialog = dialog;
    }
    
    @Override
    public final void a(boolean released) {
        if(!released) {
            return;
        }

        GameScene scene = (GameScene)this.dialog.x;
        if(scene != null) {
            this.dialog.a(new ModePlayRunnable(this, scene));
        }

        this.dialog.app.getSoundEngine().playSound(10);
    }
}
