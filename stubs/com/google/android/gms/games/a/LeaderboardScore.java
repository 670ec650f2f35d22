// Stand-in for Google Play Services' leaderboard score of a player (not rebuilt).
package com.google.android.gms.games.a;

public final class LeaderboardScore {
    private final long rank;
    private final long score;

    public LeaderboardScore(final long rank, final long score) {
        this.rank = rank;
        this.score = score;
    }

    /** The player's rank on the board. */
    public long b() {
        return rank;
    }

    /** The raw score. */
    public long e() {
        return score;
    }
}
