/*
 * Runnable that hands the play scene's exitDialog to scene.stage.a when it runs.
 */
package com.cyviro.count_it.game;

final class AddLayerTask implements Runnable {

    final PlayScene scene;

    AddLayerTask(PlayScene scene) {
        this.scene = scene;
    }

    @Override
    public final void run() {
        scene.stage.a(scene.exitDialog);
    }

};
