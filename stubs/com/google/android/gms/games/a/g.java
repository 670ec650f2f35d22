// Stand-in for Google Play Services' result of loading the player's leaderboard score (not rebuilt).
package com.google.android.gms.games.a;

import com.google.android.gms.common.api.p;

public interface g extends p {
    /** The player's score, or null when the player has none on that board. */
    LeaderboardScore c();
}
