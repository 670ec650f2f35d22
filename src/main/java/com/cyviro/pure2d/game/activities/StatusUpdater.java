package com.cyviro.pure2d.game.activities;

/**
 * Calls updateStats, which reposts this runnable, so the pair forms a repeating refresh loop.
 */
final class StatusUpdater implements Runnable {

    final StageActivity activity;

    StatusUpdater(final StageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.updateStats();
    }

}
