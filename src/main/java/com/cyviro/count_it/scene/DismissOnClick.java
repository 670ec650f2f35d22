package com.cyviro.count_it.scene;

import com.funzio.pure2D.l.a_2;

final class DismissOnClick extends a_2 {
    final AlertDialog dialog;

    DismissOnClick(AlertDialog alertDialog) {
        super();
        dialog = alertDialog;
    }

    @Override
    public final void a(boolean pressed) {
        // Only presses act; dismissal is requested before sound 10 plays.
        if (pressed) {
            dialog.requestDismiss();

            // SFX
            dialog.app.getSoundEngine().playSound(10);
        }
    }
}
