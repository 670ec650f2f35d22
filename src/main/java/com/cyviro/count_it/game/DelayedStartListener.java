package com.cyviro.count_it.game;

import com.cyviro.count_it.scene.OnCloseCallback;

final class DelayedStartListener implements OnCloseCallback {

    final GameScene2 scene;

    DelayedStartListener(GameScene2 scene) {
        this.scene = scene;
    }

    @Override
    public final void onClose() {
        // The start task is queued only when the level stats are valid and no dialog is open.
        // Closing one dialog while another is still showing queues nothing.
        if (scene.levelStats.isValid() && scene.dialogManager.currentDialog == null) {
            scene.stage.a(new DelayedStartTask(this), 500);
        }
    }
};
