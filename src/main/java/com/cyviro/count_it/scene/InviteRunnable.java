/*
 * Deferred invite step: when run, it asks the app's leaderboard service to show its invite screen.
 */
package com.cyviro.count_it.scene;

final class InviteRunnable implements Runnable {
    final InviteButtonListener listener;
    
    InviteRunnable(InviteButtonListener listener) {
        super();
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        this.listener.screen.app.getLeaderboard().showInvite();
    }
}
