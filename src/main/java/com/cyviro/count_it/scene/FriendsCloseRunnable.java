/*
 * Deferred close step for FriendsDialog that, when run, dismisses the screen it reaches through
 * its listener.
 */
package com.cyviro.count_it.scene;

final class FriendsCloseRunnable implements Runnable {
    final FriendsCloseListener listener;
    
    FriendsCloseRunnable(FriendsCloseListener listener) {
        super();
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        this.listener.screen.dismiss();
    }
}
