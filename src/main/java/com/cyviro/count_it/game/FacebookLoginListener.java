/*
 * Receives the Facebook login outcome that GameScene requests when user_friends is not granted.
 * The first callback saves the login's id under FACEBOOK_ID and then queues a task that opens the
 * leaderboard dialog. The no-argument callback resets the leaderboard, and the third callback only
 * logs an error.
 */
package com.cyviro.count_it.game;

import android.util.Log;

import com.cyviro.pure2d.game.app.AppPreferences;

final class FacebookLoginListener implements com.facebook.m {
    final GameScene owner;

    FacebookLoginListener(GameScene owner_) {
        owner = owner_;
    }

    @Override
    public final void a(final Object result) {
        final com.facebook.login.w loginResult = (com.facebook.login.w) result;

        // store the facebook id
        AppPreferences prefs = this.owner.app.preferences;
        String facebookId = loginResult.a.h;
        prefs.editor.putString("FACEBOOK_ID", facebookId);
        prefs.save();

        // show the leaderboard
        this.owner.a(new ShowLeaderboardAfterLoginTask(this));
    }

    @Override
    public final void a() {
        this.owner.app.getLeaderboard()
                .reset();
    }

    @Override
    public final void b() {
        Log.e(GameScene.TAG, "LoginResult.onError");
    }
}
