// Stand-in for Google Play Services' Games leaderboards (not rebuilt). Scores live on the API
// client (g.scores); a load is answered only while the client is connected, which only a test does.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.g;
import com.google.android.gms.common.api.n;
import com.google.android.gms.common.api.q;
import com.google.android.gms.games.a.LeaderboardScore;

public final class Leaderboards {
    public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";

    Leaderboards() {
    }

    /** The view of all leaderboards. */
    public Intent a(final g client) {
        return new Intent(ACTION_SHOW_LEADERBOARDS);
    }

    /** The view of one leaderboard. */
    public Intent a(final g client, final String leaderboardId) {
        return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
    }

    /** Submits a score: the board keeps the player's best (a first score ranks 1). */
    public void a(final g client, final String leaderboardId, final long score) {
        final LeaderboardScore best = client.scores.get(leaderboardId);
        if (best == null) {
            client.scores.put(leaderboardId, new LeaderboardScore(1, score));
        } else if (score > best.e()) {
            client.scores.put(leaderboardId, new LeaderboardScore(best.b(), score));
        }
    }

    /** Loads the player's score on a board; signed out, the load is never answered. */
    public n<com.google.android.gms.games.a.g> b(final g client, final String leaderboardId) {
        final boolean answered = client.d();
        final LeaderboardScore score = client.scores.get(leaderboardId);
        return new n<com.google.android.gms.games.a.g>() {
            @Override
            public void a(final q callback) {
                if (answered) {
                    callback.a(new com.google.android.gms.games.a.g() {
                        @Override
                        public LeaderboardScore c() {
                            return score;
                        }
                    });
                }
            }
        };
    }
}
