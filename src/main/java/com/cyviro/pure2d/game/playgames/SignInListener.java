package com.cyviro.pure2d.game.playgames;

/**
 * Applications use the 'SignInListener' to get notified about Google Game Service sign in/access/etc.
 * status change, e.g. on onSignedIn() one can show UI to the user telling it to the user.
 */
public interface SignInListener {
    /**
     * Called when sign-in succeeded.
     */
    void onSignedIn();
    /**
     * Called when sign-in failed.
     */
    void onSignInFailed();
}
