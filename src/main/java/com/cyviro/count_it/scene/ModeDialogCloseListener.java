/*
 * Close button of UnlockedModeDialog: on release it calls requestDismiss on the dialog and plays
 * sound 10, and presses that are not releases are ignored.
 */
package com.cyviro.count_it.scene;

final class ModeDialogCloseListener extends com.funzio.pure2D.l.a_2 {
    final UnlockedModeDialog dialog;
    
    ModeDialogCloseListener(UnlockedModeDialog dialog) {
        super();
        this.dialog = dialog;
    }
    
    @Override
    public final void a(boolean released) {
        if(released) {
            this.dialog.requestDismiss();
            this.dialog.app.getSoundEngine().playSound(10);
        }
    }
}
