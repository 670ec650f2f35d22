/*
 * Runnable queued by DelayedStartListener; when it runs and the play scene's state is still 0, it
 * switches the inventory dialog to tab 2.
 */
package com.cyviro.count_it.game;

final class DelayedStartTask implements Runnable {

    final DelayedStartListener listener;

    DelayedStartTask(DelayedStartListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (listener.scene.state == 0) {
            listener.scene.inventoryDialog.setTab(2);
        }
    }
};
