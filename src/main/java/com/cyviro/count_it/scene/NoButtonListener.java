/*
 * No button of ConfirmDialog: on release it gives the dialog a NoRunnable, and the no-argument a
 * callback is left empty.
 */
package com.cyviro.count_it.scene;

final class NoButtonListener implements com.funzio.pure2D.l.n {
    final ConfirmDialog screen;
    
    NoButtonListener(ConfirmDialog screen) {
        super();
        this.screen = screen;
    }
    
    @Override
    public final void a() {
    }
    
    @Override
    public final void a(boolean released) {
        if(released) {
            this.screen.a(new NoRunnable(this));
        }
    }
}
