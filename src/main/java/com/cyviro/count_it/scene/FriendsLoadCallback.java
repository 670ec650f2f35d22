/*
 * Handles the leaderboard service's friends response. It appends every item of the response's data
 * array to the list it was given, then hands the dialog a FriendsRefreshRunnable that passes that
 * list to friendList. A response whose a field is null is ignored, and no refresh is scheduled.
 */
package com.cyviro.count_it.scene;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class FriendsLoadCallback implements com.facebook.ae {
    final List friends;
    final FriendsDialog screen;
    
    FriendsLoadCallback(FriendsDialog screen, List friends) {
        super();
        this.screen = screen;
        this.friends = friends;
    }
    
    @Override
    public final void a(com.facebook.an response) {
        if(response.a != null) {
            JSONArray data = response.a.optJSONArray("data");
            int count = data.length();
            int index;
            for(index = 0; index < count; ++index) {
                // Items are appended in array order; an item that is not a JSON object comes back
                // from optJSONObject as null and is still added.
                JSONObject entry = data.optJSONObject(index);
                this.friends.add(entry);
            }
            
            this.screen.a(new FriendsRefreshRunnable(this));
        }
    }
}
