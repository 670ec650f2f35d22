package com.cyviro.pure2d.game.scene;

/**
 * Posted by StageScene.a(...) to the activity handler, so removeSplash runs on that handler's
 * thread.
 */
final class SplashRemover implements Runnable {

    final StageScene scene;

    SplashRemover(final StageScene scene) {
        this.scene = scene;
    }

    @Override
    public final void run() {
        scene.activity.removeSplash();
    }

}
