/*
 * Result handler for the publish-permission request. On a result, it submits the player's
 * available coins as the leaderboard score, and a PublishPermissionGrantedCallback then reloads
 * the friends. The no-argument a shows a toast saying the permission is required, and b does
 * nothing.
 */
package com.cyviro.count_it.scene;

import com.cyviro.count_it.GameProgress;
import com.cyviro.count_it.R;
import com.cyviro.pure2d.game.services.leaderboard.Leaderboard;

final class PublishPermissionCallback implements com.facebook.m {
    final PublishPermissionRunnable task;
    
    PublishPermissionCallback(PublishPermissionRunnable task) {
        super();
        this.task = task;
    }
    
    @Override
    public final void a(Object result) {
        this.task.screen.app.getLeaderboard();
        // The app preferences are cast to GameProgress to read the coin count, so they must be a
        // GameProgress.
        Leaderboard.submitScore((((GameProgress)this.task.screen.app.preferences)).getAvailableCoins(), new PublishPermissionGrantedCallback(this));
    }
    
    @Override
    public final void a() {
        this.task.screen.app.showToast(R.string.publish_permission_is_required);
    }
    
    @Override
    public final void b() {
    }
}
