/*
 * Deferred restart: dismisses the result screen, tells its PlayScene to start a new game, then
 * plays sound 6; playScene must already be set through setPlayScene.
 */
package com.cyviro.count_it.scene;

final class RestartLevelTask implements Runnable {
    final RestartButtonListener listener;
    
    RestartLevelTask(RestartButtonListener listener) {
        super();
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        this.listener.screen.dismiss();
        this.listener.screen.playScene.startNewGame();
        this.listener.screen.app.getSoundEngine().playSound(6);
    }
}
