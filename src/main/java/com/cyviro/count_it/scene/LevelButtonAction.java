/*
 * Runs a level button's choice after recording its mode as current. Mode 0 calls showChapters(0).
 * A purchasable mode opens the unlock dialog with the mode and the button. Any other mode calls
 * showLevel(null).
 */
package com.cyviro.count_it.scene;

import com.cyviro.count_it.game.GameScene;

final class LevelButtonAction implements Runnable {
    final LevelButtonListener listener;

    LevelButtonAction(LevelButtonListener listenerArg) {
        listener = listenerArg;
    }

    @Override
    public final void run() {
        listener.owner.app.setCurrentMode(listener.owner.mode);

        // show correct hud
        if (listener.owner.mode == 0) {
            // back
            ((GameScene) listener.owner.homeScene.stage).showChapters(0);

        } else if (listener.owner.gameMode.isPurchasable()) {

            // show unlock
            ((GameScene) listener.owner.homeScene.stage).showUnlockDialog(
                    listener.owner.gameMode, listener.owner);
        } else {
            ((GameScene) listener.owner.homeScene.stage).showLevel(null);
        }
    }
}
