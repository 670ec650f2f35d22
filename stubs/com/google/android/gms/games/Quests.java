// Stand-in for Google Play Services' Games quests (not rebuilt): no quest is ever completed here.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.g;
import com.google.android.gms.games.quest.d;

public final class Quests {
    public static final String ACTION_SHOW_QUESTS = "com.google.android.gms.games.SHOW_QUESTS";
    public static final String EXTRA_QUEST_STATES = "quest_states";

    Quests() {
    }

    /** The view of the quests in the given states. */
    public Intent a(final g client, final int[] states) {
        return new Intent(ACTION_SHOW_QUESTS).putExtra(EXTRA_QUEST_STATES, states);
    }

    /** Registers a listener for completed quests; none completes here, so it is never called. */
    public void a(final g client, final d listener) {
    }
}
