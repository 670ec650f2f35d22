/*
 * When run, passes the list filled by FriendsLoadCallback to the dialog's friendList.
 */
package com.cyviro.count_it.scene;

final class FriendsRefreshRunnable implements Runnable {
    final FriendsLoadCallback callback;
    
    FriendsRefreshRunnable(FriendsLoadCallback callback) {
        super();
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        this.callback.screen.friendList.a(this.callback.friends);
    }
}
