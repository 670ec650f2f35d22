// Stand-in for Google Play Services' Games entry point (sign-in and game services are not
// rebuilt): the Games API, its scope, and the leaderboards, achievements and quests it offers.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Scope;

public final class c {
    /** The Games API. */
    public static final com.google.android.gms.common.api.c c = new com.google.android.gms.common.api.c();
    /** The Games scope. */
    public static final Scope b = new Scope("https://www.googleapis.com/auth/games");
    public static final Leaderboards j = new Leaderboards();
    public static final Achievements g = new Achievements();
    public static final Quests q = new Quests();

    private c() {
    }
}
