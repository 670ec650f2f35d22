/*
 * Close button of LockedGameScreen: on release it calls requestDismiss on the screen and plays
 * sound 10, and presses that are not releases are ignored.
 */
package com.cyviro.count_it.scene;

final class LockedGameCloseListener extends com.funzio.pure2D.l.a_2 {
    final LockedGameScreen screen;
    
    LockedGameCloseListener(LockedGameScreen screen) {
        super();
        this.screen = screen;
    }
    
    @Override
    public final void a(boolean released) {
        if(released) {
            this.screen.requestDismiss();
            this.screen.app.getSoundEngine().playSound(10);
        }
    }
}
