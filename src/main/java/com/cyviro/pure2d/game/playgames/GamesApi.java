package com.cyviro.pure2d.game.playgames;

import com.google.android.gms.common.api.n;
import com.google.android.gms.games.a.g;

/**
 * API for the 'Google Games Client' service.
 */
public interface GamesApi {
    /**
     * Set a <b>SignInListener</b> used to notify the application about Google Game Service connection
     * status changes.
     * @param listener the listener to notify.
     * @return this for chaining (convenience).
     */
    PlayGamesClient setSignInListener(final SignInListener listener);
    /**
     * Sets the <b>SignInListener</b> and starts connecting to Google Game Service; the listener
     * hears the outcome.
     * @param listener the listener to notify.
     */
    void signIn(final SignInListener listener);
    /**
     * Returns true if the player is signed in already.
     * @return true if signed in, false otherwise.
     */
    boolean isSignedIn();
    /**
     * Opens the 'Google Games Service' leaderboard using the specified leaderboard ID.
     * If not signed in, connects first and opens it once connected.
     * @param leaderboardIndex the ID of the leaderboard to open or -1 for full view.
     * @return true if signed in already and the index is valid, false if not.
     */
    boolean showLeaderboard(final int leaderboardIndex);
    /**
     * Submit an integer score to the leaderboard with the specified ID.
     * @param leaderboardIndex the ID of the leaderboard to submit the score to.
     * @param score the score to submit.
     * @return true if signed in and the leaderboard index is valid.
     */
    boolean submitScore(final int leaderboardIndex, final int score);
    /**
     * Loads the leaderboard with the specified ID from the server.
     * @param leaderboardIndex the ID of the leaderboard to load.
     * @return a nullable presentation of the leaderboard, null if not signed in, the index is out of
     * range or the load could not be started.
     */
    n<g> loadLeaderboard(final int leaderboardIndex);
    /**
     * Opens the achievements view. If not signed in, connects first and opens it once connected.
     * @return true if signed in already, false if not.
     */
    boolean showAchievements();
    /**
     * Unlocks the achievement with the specified ID.
     * @param achievementIndex the ID of the achievement to unlock.
     * @return true iff the achievement was able to be unlocked, false if not.
     */
    boolean unlockAchievement(final int achievementIndex);
    /**
     * Reveals the hidden achievement with the specified achievement ID.
     * @param achievementIndex the index ID of the achievement to reveal.
     * @return true iff the achievement was able to be revealed, false if not.
     */
    boolean revealAchievement(final int achievementIndex);
}
