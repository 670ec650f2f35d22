// Stand-in for Google Play Services' API client (sign-in is a service that is not rebuilt).
// The player is signed out: connecting reports a failure without a resolution to the failure
// listeners. A test may connect the client (connectForTest); then the connection callbacks run,
// and the Games stand-ins answer from the scores and achievements the client keeps.
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.a.LeaderboardScore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class g {
    /** Status of a connection that needs the player to sign in. */
    static final int SIGN_IN_REQUIRED = 4;

    private static g lastBuilt;

    /** The player's score on each leaderboard (by id) that loads answer while connected; submits raise it. */
    public final Map<String, LeaderboardScore> scores = new HashMap<String, LeaderboardScore>();
    /** Ids of the achievements unlocked and revealed through this client. */
    public final Set<String> unlocked = new HashSet<String>();
    public final Set<String> revealed = new HashSet<String>();

    private final List<i> callbacks;
    private final List<j> failureListeners;
    private boolean connected;

    g(final List<i> callbacks, final List<j> failureListeners) {
        this.callbacks = new ArrayList<i>(callbacks);
        this.failureListeners = new ArrayList<j>(failureListeners);
        lastBuilt = this;
    }

    /** Connects: here nobody is signed in, so each failure listener hears of a failure without a resolution. */
    public void b() {
        if (connected) {
            return;
        }
        // Failure listeners run before b() returns here, unlike Play Services, which reports
        // connection results later.
        for (final j listener : new ArrayList<j>(failureListeners)) {
            listener.onConnectionFailed(new ConnectionResult(SIGN_IN_REQUIRED, null));
        }
    }

    /** True while connected. */
    public boolean d() {
        return connected;
    }

    /** Test-only: the client built last (the game builds one for each activity). */
    public static g lastBuilt() {
        return lastBuilt;
    }

    /** Test-only: signs the player in and runs the connection callbacks. */
    public void connectForTest() {
        connected = true;
        for (final i callback : new ArrayList<i>(callbacks)) {
            callback.onConnected(null);
        }
    }
}
