package com.cyviro.count_it.game;

import com.cyviro.count_it.scene.OnCloseCallback;

final class DelayedStartListener implements OnCloseCallback {

    final PlayScene scene;

    DelayedStartListener(PlayScene scene) {
        this.scene = scene;
    }

    @Override
    public final void onClose() {
        // The task is queued only when the mode supports continuing and no item is selected yet,
        // as LevelIntroListener does for paid levels.
        if (scene.gameMode.supportsContinue() && scene.inventoryDialog.selectedItem == null) {
            scene.stage.a(new DelayedStartTask(this), 500);
        }
    }
};
