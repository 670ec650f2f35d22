/*
 * Runnable that calls E() on the play scene's effect layer when it runs.
 */
package com.cyviro.count_it.game;

final class RefreshGridTask implements Runnable {

    final PlayScene scene;

    RefreshGridTask(PlayScene scene) {
        this.scene = scene;
    }

    @Override
    public final void run() {
        scene.effectLayer.E();
    }
};
