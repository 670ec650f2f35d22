package com.cyviro.count_it.scene;

import com.funzio.pure2D.l.a_2;
import com.cyviro.count_it.screen.GameScreen;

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
            ((GameScreen) dialog.app.getRenderEngine())
                    .playSound(10);
        }
    }
}
