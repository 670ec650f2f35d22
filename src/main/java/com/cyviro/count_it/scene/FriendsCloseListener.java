/*
 * Close button of FriendsDialog: on release it gives the dialog a FriendsCloseRunnable, which
 * dismisses it, and plays sound 6 right away.
 */
package com.cyviro.count_it.scene;

final class FriendsCloseListener extends com.funzio.pure2D.l.a_2 {
    final FriendsDialog screen;
    
    FriendsCloseListener(FriendsDialog screen) {
        super();
        this.screen = screen;
    }
    
    @Override
    public final void a(boolean released) {
        if(released) {
            this.screen.a(new FriendsCloseRunnable(this));
            this.screen.app.getSoundEngine().playSound(6);
        }
    }
}
