package com.cyviro.pure2d.game.playgames;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.g;
import com.google.android.gms.common.api.h;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.api.j;
import com.google.android.gms.common.api.n;
import com.google.android.gms.common.internal.as;
import com.google.android.gms.games.c;
import com.google.android.gms.games.f;
import com.google.android.gms.games.quest.Quest;
import com.cyviro.pure2d.game.app.GameApplication;

import java.util.List;

/**
 * Implementation of the 'Google Games Client' Service.
 */
public final class PlayGamesClient extends BaseGamesClient
        implements i, j, com.google.android.gms.games.quest.d, GamesApi {

    protected static final String TAG = PlayGamesClient.class.getSimpleName();

    /**
     * Set once a resolution is started or judged impossible. While it is true, later connection
     * failures are only logged and the listener is not notified.
     */
    protected boolean resolvingError = false;

    /**
     * Quest states passed to the quests view.
     */
    public static final int[] OPEN_QUEST_STATES = new int[]{
            2
    };
    public static final int[] ALL_QUEST_STATES = new int[]{
            2, 3
    };

    /** The Activity using us */
    protected final Activity activity;
    /** API client used by us to connect to Google Play Services. */
    protected final g apiClient;
    /** API callback listener */
    protected SignInListener signInListener;

    /**
     * Creates an GoogleGamesClient instance.
     * @param activity the activity in use now.
     * @param leaderboardIds array of leaderboard IDs used in {@link #showLeaderboard(int)}.
     * @param achievementIds array of achievement IDs used in {@link #unlockAchievement(int)}.
     */
    public PlayGamesClient(final Activity activity,
                           final String[] leaderboardIds,
                           final String[] achievementIds) {
        super(leaderboardIds, achievementIds);
        this.activity = activity;

        // Games API options
        com.google.android.gms.games.g gamesOptions = new com.google.android.gms.games.g((byte) 0);
        gamesOptions.b = false;
        gamesOptions.c = 17;
        final f options = new f(gamesOptions, (byte) 0);
        // Builds the client used to communicate with Google Play Services:
        h clientBuilder = new h(this.activity)
                .a((i) this) // connection callbacks
                .a((j) this); // connection failure listener
        // Adds the games API with its options and scopes:
        final com.google.android.gms.common.api.c gamesApi = c.c;
        as.a(options, "Null options are not permitted for this Api");
        clientBuilder.b.put(gamesApi, options);
        final List apiScopes = gamesApi.c;
        final int scopeCount = apiScopes.size();
        for (int index = 0; index < scopeCount; index++) {
            clientBuilder.a.add(((Scope) apiScopes.get(index)).b);
        }
        final Scope gamesScope = c.b;
        clientBuilder.a.add(gamesScope.b);
        // Both callback interfaces are registered on the builder before it is built. Scopes and
        // the games API must be added before this line to take effect.
        apiClient = clientBuilder.b();
    }

    @Override
    public final PlayGamesClient setSignInListener(final SignInListener listener) {
        signInListener = listener;
        return this;
    }

    @Override
    public final void signIn(final SignInListener listener) {
        setSignInListener(listener);
        connect();
    }

    /**
     * Start connecting to Google Game Service.
     */
    private void connect() {
        // This returns before the connection completes. Requests stored in the pending fields are
        // replayed from onConnected.
        apiClient.b();
    }

    @Override
    public final boolean isSignedIn() {
        return apiClient.d();
    }

    @Override
    public final boolean showLeaderboard(final int leaderboardIndex) {
        // When not signed in, the index is stored, a connect starts and false is returned.
        boolean result = false;
        if (apiClient.d() == false) {
            Log.w(TAG, "GGS not signed in!");
            pendingLeaderboardIndex = leaderboardIndex;
            connect();
        } else { // Signed in:
            // Indices at or past the array length return false. Negative indices open the view of
            // all leaderboards.
            if (leaderboardIndex < leaderboardIds.length)
                try {
                    final int requestCode = 1001;
                    Intent leaderboardIntent;
                    if (leaderboardIndex < 0) {
                        leaderboardIntent = c.j
                                .a(apiClient); // ...all leaderboards
                    } else {
                        leaderboardIntent = c.j
                                .a(apiClient, leaderboardIds[leaderboardIndex]);
                    }
                    // Request codes 1000, 1001 and 1002 are kept distinct here, so the activity
                    // can tell the results apart.
                    activity.startActivityForResult(leaderboardIntent, requestCode);
                } catch (SecurityException error) {
                    // A SecurityException is only logged and true is still returned. The result
                    // reflects sign-in and index validity, not whether the view opened.
                    Log.e(TAG, null, error);
                }
            else {
                return false;
            }
            result = true;
        }
        return result;
    }

    @Override
    public final boolean showAchievements() {
        // The result is true unless a connect had to be started. In that case the value 1 marks
        // the request for onConnected.
        boolean result = true;
        if (apiClient.d() == false) {
            Log.w(TAG, "GGS not signed in!");
            pendingAchievementsRequest = 1;
            connect();
            result = false;
        } else {
            try {
                final int requestCode = 1002;
                activity.startActivityForResult(
                        c.g
                                .a(apiClient), requestCode);
            } catch (SecurityException error) {
                Log.e(TAG, null, error);
            }
        }
        return result;
    }

    @Override
    public final n<com.google.android.gms.games.a.g> loadLeaderboard(final int leaderboardIndex) {
        // Returns null when not signed in, when the index is too large, or when a
        // SecurityException is thrown.
        n<com.google.android.gms.games.a.g> result = null;
        if (apiClient.d()) {
            if (leaderboardIndex < leaderboardIds.length) {
                try {
                    result = c.j
                            .b(apiClient, leaderboardIds[leaderboardIndex]);
                } catch (SecurityException error) {
                    Log.e(TAG, null, error);
                }
            }
        }
        return result;
    }

    @Override
    public final boolean submitScore(final int leaderboardIndex, final int score) {
        new StringBuilder()
                .append("submitScore(): ").append(leaderboardIndex).append(", ").append(score);
        // This never connects. When signed out, the score is dropped and false is returned.
        boolean result = false;
        if (apiClient.d()) {
            // leaderboardIndex < leaderboardIDs.length:
            if (leaderboardIndex < leaderboardIds.length) {
                try {
                    c.j
                            .a(apiClient, leaderboardIds[leaderboardIndex], score);
                } catch (SecurityException error) {
                    Log.e(TAG, null, error);
                }
                // True is returned even if the submit threw a SecurityException.
                result = true;
            }
        }
        return result;
    }

    @Override
    public final boolean unlockAchievement(final int achievementIndex) {
        boolean result = false;
        if (apiClient.d()) {
            // A null or empty ID array gives false rather than an index error.
            if (achievementIds != null && achievementIds.length != 0) {
                // achievementIndex < achievementIDs.length:
                if (achievementIndex < achievementIds.length) {
                    try {
                        c.g
                                .a(apiClient,
                                        achievementIds[achievementIndex]);
                    } catch (SecurityException error) {
                        Log.e(TAG, null, error);
                    }
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public final boolean revealAchievement(final int achievementIndex) {
        boolean result = false;
        if (apiClient.d()) {
            // This uses the same null, empty and range checks as unlockAchievement.
            if (achievementIds != null && achievementIds.length != 0) {
                // achievementIndex < achievementIDs.length:
                if (achievementIndex < achievementIds.length) {
                    try {
                        c.g
                                .b(apiClient,
                                        achievementIds[achievementIndex]);
                    } catch (SecurityException error) {
                        Log.e(TAG, null, error);
                    }
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Opens the quests view, connecting first if not signed in.
     * @return true if signed in already.
     */
    private boolean showQuests() {
        boolean result = false;
        if (apiClient.d() == false) {
            Log.w(TAG, "GGS not signed in!");
            pendingQuestsRequest = 1;
            connect();
        } else {
            try {
                Intent questsIntent =
                        c.q
                                .a(apiClient, ALL_QUEST_STATES);
                // Request code 0 is used here, unlike the leaderboard and achievement views.
                activity.startActivityForResult(questsIntent, 0);
            } catch (SecurityException error) {
                Log.e(TAG, null, error);
            }
            result = true;
        }
        return result;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // If you have submitted request while you were not connected, do it now:
        if (pendingLeaderboardIndex != Integer.MIN_VALUE) {
            // Each stored request is replayed while connected, then reset, so a later
            // reconnect does not open the view again.
            showLeaderboard(pendingLeaderboardIndex);
            pendingLeaderboardIndex = Integer.MIN_VALUE;
        }
        if (pendingAchievementsRequest >= 0) {
            showAchievements();
            pendingAchievementsRequest = -1;
        }
        if (pendingQuestsRequest >= 0) {
            showQuests();
            pendingQuestsRequest = -1;
        }
        c.q
                .a(apiClient, this);

        // The listener is notified last, after any pending views have been opened.
        if (signInListener != null) {
            signInListener.onSignedIn();
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        // This is only logged. The pending requests stay stored for the next onConnected.
        Log.w(TAG, "onConnectionSuspended(): " + i);
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        Log.w(TAG, "onConnectionFailed(): " + connectionResult);
        /*
         * INFO: At this point, the ConnectionResult may provide a resolution to
         * try once:
         */
        if (!resolvingError) { // Better check, if  we are already in the resolving error mode
            if (connectionResult.a()) { // true if is possible to start resolution now:
                try {
                    // The flag is set before the resolution starts, so a failure reported
                    // meanwhile does not start a second one.
                    resolvingError = true;
                    final int requestCode = 1000;
                    connectionResult
                            .a(activity, requestCode);
                } catch (IntentSender.SendIntentException e) {
                    // There was an error with the resolution intent. Try again.
                    apiClient.b();
                }
            } else {
                // show being unable to resolve, that's the best you can do:
                ((GameApplication) activity.getApplicationContext())
                        .showMessage("Google Game Service sign-in failed!", 1000);
                // The flag is also set when no resolution exists, so the message and the listener
                // call happen once.
                resolvingError = true;
            }
            // This runs in both branches, but only for the first failure while resolvingError was
            // false.
            if (signInListener != null) {
                signInListener.onSignInFailed();
            }
        }
    }

    @Override
    public final void a(Quest quest) {
        new StringBuilder()
                .append("onQuestCompleted(): ")
                .append(quest)
        ;
    }

}
