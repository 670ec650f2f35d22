/*
 * Yes button of ConfirmDialog: on release it gives the dialog a YesRunnable, and the no-argument a
 * callback is left empty.
 */
package com.cyviro.count_it.scene;

final class YesButtonListener implements com.funzio.pure2D.l.n {
    final ConfirmDialog screen;
    
    YesButtonListener(ConfirmDialog screen) {
        super();
        this.screen = screen;
    }
    
    @Override
    public final void a() {
    }
    
    @Override
    public final void a(boolean released) {
        if(released) {
            this.screen.a(new YesRunnable(this));
        }
    }
}
