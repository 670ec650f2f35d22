/*
 * Deferred No action: it dismisses the confirm dialog and then plays sound 6, and unlike
 * YesRunnable it leaves the page manager as it is.
 */
package com.cyviro.count_it.scene;

final class NoRunnable implements Runnable {
    final NoButtonListener listener;
    
    NoRunnable(NoButtonListener listener) {
        super();
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        this.listener.screen.dismiss();
        this.listener.screen.app.getSoundEngine().playSound(6);
    }
}
