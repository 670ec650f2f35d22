/*
 * Runs after the score submission answers. It does not read the response; it asks the leaderboard
 * service to load friends again into a new empty list, using a FriendsLoadCallback for the same
 * dialog.
 */
package com.cyviro.count_it.scene;

import java.util.ArrayList;
import java.util.List;

final class PublishPermissionGrantedCallback implements com.facebook.ae {
    final PublishPermissionCallback callback;
    
    PublishPermissionGrantedCallback(PublishPermissionCallback callback) {
        super();
        this.callback = callback;
    }
    
    @Override
    public final void a(com.facebook.an response) {
        List friends = new ArrayList();
        this.callback.task.screen.app.getLeaderboard().loadFriends(new FriendsLoadCallback(this.callback.task.screen, friends));
    }
}
