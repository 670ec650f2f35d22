/*
 * Posted by FriendsDialog each time h runs. It starts a friends load into a fresh list. If
 * publish_actions is not yet granted, it then requests publish permission with a
 * PublishPermissionCallback, which submits the score and loads the friends again. When the
 * permission is already present, only the first load happens.
 */
package com.cyviro.count_it.scene;

import java.util.ArrayList;
import java.util.List;

import com.cyviro.pure2d.game.services.leaderboard.Leaderboard;

final class PublishPermissionRunnable implements Runnable {
    final FriendsDialog screen;
    
    PublishPermissionRunnable(FriendsDialog screen) {
        super();
        this.screen = screen;
    }
    
    @Override
    public final void run() {
        List friends = new ArrayList();
        this.screen.app.getLeaderboard().loadFriends(new FriendsLoadCallback(this.screen, friends));
        this.screen.app.getLeaderboard();
        if(!Leaderboard.hasPermissions(new String[]{"publish_actions"})) {
            this.screen.app.getLeaderboard().requestPublishPermissions(new PublishPermissionCallback(this));
        }
    }
}
