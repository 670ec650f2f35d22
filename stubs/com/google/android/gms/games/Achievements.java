// Stand-in for Google Play Services' Games achievements (not rebuilt); unlocked and revealed ids
// are kept on the API client.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.g;

public final class Achievements {
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    Achievements() {
    }

    /** The achievements view. */
    public Intent a(final g client) {
        return new Intent(ACTION_SHOW_ACHIEVEMENTS);
    }

    /** Unlocks an achievement. */
    public void a(final g client, final String achievementId) {
        client.unlocked.add(achievementId);
    }

    /** Reveals a hidden achievement. */
    public void b(final g client, final String achievementId) {
        client.revealed.add(achievementId);
    }
}
