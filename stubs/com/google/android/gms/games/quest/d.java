// Stand-in for Google Play Services' listener of completed quests (not rebuilt).
package com.google.android.gms.games.quest;

public interface d {
    void a(Quest quest);
}
