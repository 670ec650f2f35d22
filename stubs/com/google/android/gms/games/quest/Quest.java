// Stand-in for Google Play Services' quest (not rebuilt); the game only passes it on.
package com.google.android.gms.games.quest;

public interface Quest {
}
