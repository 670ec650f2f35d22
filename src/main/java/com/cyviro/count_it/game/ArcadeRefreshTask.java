/*
 * Runnable that passes AppConstants.chapters to the arcade scene's chapter pager again;
 * ArcadeScene queues it when it is shown again.
 */
package com.cyviro.count_it.game;

import com.cyviro.count_it.AppConstants;

final class ArcadeRefreshTask implements Runnable {

    final ArcadeScene scene;

    ArcadeRefreshTask(ArcadeScene scene) {
        this.scene = scene;
    }

    @Override
    public final void run() {
        scene.chapterList.a(AppConstants.chapters);
    }
};
