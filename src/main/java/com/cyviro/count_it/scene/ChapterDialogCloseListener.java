/*
 * Close-button handler for UnlockedChapterDialog: on release it calls requestDismiss on the dialog
 * and plays sound 10, and a press that is not a release does nothing.
 */
package com.cyviro.count_it.scene;

final class ChapterDialogCloseListener extends com.funzio.pure2D.l.a_2 {
    final UnlockedChapterDialog dialog;
    
    ChapterDialogCloseListener(UnlockedChapterDialog dialog) {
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
