/*
 * Update button of UpdateDialog: on release it opens the app URL from the game tuning settings and
 * plays sound 6, and the no-argument a callback does nothing.
 */
package com.cyviro.count_it.scene;

final class UpdateButtonListener implements com.funzio.pure2D.l.n {
    final UpdateDialog dialog;

    UpdateButtonListener(UpdateDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void a(boolean released) {
        if(released) {
            this.dialog.app.openLink(this.dialog.app.gameTuning.settings.appUrl);
            this.dialog.app.getSoundEngine().playSound(6);
        }
    }
}
