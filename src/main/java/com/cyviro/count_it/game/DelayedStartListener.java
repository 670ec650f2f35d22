package com.cyviro.count_it.game;

import com.cyviro.count_it.scene.OnCloseCallback;

final class DelayedStartListener implements OnCloseCallback {

    final GameScene2 scene;

    DelayedStartListener(GameScene2 scene) {
        this.scene = scene;
    }

    @Override
    public final void onClose() {
        // The start task is queued only when the scene is idle and no dialog is open.
        // Closing one dialog while another is still showing queues nothing.
        if (scene.isIdle() && scene.az.inputManager.a() == scene) {
            scene.stage.a(new DelayedStartTask(this), 500);
        }
    }
};
