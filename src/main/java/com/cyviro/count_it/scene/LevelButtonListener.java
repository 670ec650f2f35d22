package com.cyviro.count_it.scene;

import com.funzio.pure2D.l.a_2;

final class LevelButtonListener extends a_2 {
    final LevelButton owner;

    LevelButtonListener(LevelButton button) {
        owner = button;
    }

    @Override
    public final void a(boolean pressed) {
        // Only a press plays sound 10 and hands a LevelButtonAction to the owner.
        if (pressed) {
            owner.app.getSoundEngine().playSound(10);

            owner.a(new LevelButtonAction(this));
        }
    }
}
