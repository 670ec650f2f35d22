package com.cyviro.pure2d.game.services.leaderboard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.ae;
import com.facebook.login.LoginManager;
import com.facebook.m;
import com.facebook.share.widget.AppInviteDialog;
import com.cyviro.pure2d.game.app.GameApplication;

import java.util.Arrays;
import java.util.Collections;

/**
 * Facebook-backed friends leaderboard: the app's scores of the signed-in user and friends, the
 * user's coins published as score, photo shares, invites and links. Logins answer the given
 * callback.
 */
public class Leaderboard {

    protected final Activity activity;
    protected final String appId;
    protected final String appUrl;
    protected final String bannerUrl;

    /**
     * @param appUrl    the app link invites point to
     * @param bannerUrl the preview image shown with invites
     */
    public Leaderboard(Activity activity, String appId, String appUrl, String bannerUrl) {
        this.activity = activity;
        this.appId = appId;
        this.appUrl = appUrl;
        this.bannerUrl = bannerUrl;
    }

    /**
     * True if a user is signed in and has granted every one of the permissions.
     */
    public static boolean hasPermissions(String[] permissions) {
        final AccessToken token = AccessToken.getCurrent();
        return token != null && token.permissions.containsAll(Arrays.asList(permissions));
    }

    /**
     * Signs in with the friends permission; the callback's success result is a login.w.
     */
    public final void login(m callback) {
        LoginManager.logIn(activity, Collections.singletonList("user_friends"), callback);
    }

    /**
     * Asks for the permission to publish scores.
     */
    public final void requestPublishPermissions(m callback) {
        LoginManager.logIn(activity, Collections.singletonList("publish_actions"), callback);
    }

    /**
     * Loads the app's scores of the user and friends: a graph object whose "data" lists
     * {"user": {"id", "name"}, "score"}.
     */
    public final void loadFriends(ae callback) {
        new GraphRequest(AccessToken.getCurrent(), appId + "/scores", null, "GET", callback).execute();
    }

    /**
     * Publishes the score as the signed-in user's; the callback may be null.
     */
    public static void submitScore(int score, ae callback) {
        final Bundle params = new Bundle();
        params.putString("score", String.valueOf(score));
        new GraphRequest(AccessToken.getCurrent(), "me/scores", params, "POST", callback).execute();
    }

    /**
     * Posts the picture to the signed-in user's photos; false, and nothing sent, without the
     * permission to publish.
     */
    public final boolean share(Bitmap image) {
        if (!hasPermissions(new String[]{"publish_actions"})) {
            return false;
        }
        final Bundle params = new Bundle();
        params.putParcelable("picture", image);
        new GraphRequest(AccessToken.getCurrent(), "me/photos", params, "POST", null).execute();
        return true;
    }

    public final void showInvite() {
        AppInviteDialog.show(activity, appUrl, bannerUrl);
    }

    /**
     * The profile picture of a user; query takes the picture's parameters, e.g. "type=normal".
     */
    public static String getPictureUrl(String userId, String query) {
        return "https://graph.facebook.com/" + userId + "/picture?" + query;
    }

    public final void openLink(String url) {
        ((GameApplication) activity.getApplication()).openLink(url);
    }

    /**
     * Signs the user out.
     */
    public final void reset() {
        LoginManager.logOut();
    }

    /**
     * Hands an activity result to the login; true if it was the login's.
     */
    public final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return LoginManager.onActivityResult(requestCode, resultCode, data);
    }
}
