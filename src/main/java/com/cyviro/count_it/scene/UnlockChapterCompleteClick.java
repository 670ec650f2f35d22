/*
 * Complete button of UnlockChapterDialog. Presses are ignored while chapterPager.K() is true;
 * otherwise they go to a DecrementLevelTask that keeps this click as its owner.
 */
package com.cyviro.count_it.scene;

import com.funzio.pure2D.l.a_2;
import com.cyviro.count_it.game.GameScene;

final class UnlockChapterCompleteClick extends a_2 {
    final UnlockChapterDialog owner;

    UnlockChapterCompleteClick(UnlockChapterDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void a(boolean pressed) {
        if (pressed && !owner.chapterPager.K()) {

            final GameScene scene = ((GameScene) owner.x);
            // DecrementLevelTask is handed over only with a scene; sound 10 plays either way.
            if (scene != null) {
                owner.a(
                        new DecrementLevelTask(this));
            }

            // SFX
            owner.app.getSoundEngine().playSound(10);
        }
    }
}
