/*
 * One row of the friend list. The first time the row gets a parent while photo is still null, it
 * looks up its photo, username and score children. After that, each bind call reads one
 * leaderboard JSON entry and puts the user's picture, name and score into those children.
 */
package com.cyviro.count_it.scene;

import com.funzio.pure2D.m_2;
import com.cyviro.count_it.AppConstants;
import com.cyviro.pure2d.game.services.leaderboard.Leaderboard;

import org.json.JSONObject;

public class FriendItemView extends com.funzio.pure2D.c.a.a_2 {
    private com.funzio.pure2D.i.f photo;
    private com.funzio.pure2D.k.d scoreText;
    private com.funzio.pure2D.k.d usernameText;

    public FriendItemView() {
        super();
        // The second size value is 120 times screenScale; for example, a scale of 2 gives 240.
        this.e(1f, 120f * AppConstants.screenScale);
    }

    @Override
    public final void a(m_2 parent) {
        super.a(parent);
        // photo serves as the marker that the lookup has run, so the children are looked up once
        // even if the row is given a parent again.
        if(this.photo == null) {
            com.funzio.pure2D.l.s.a().a(this);
        }
    }

    @Override
    public final void a(com.funzio.pure2D.l.s manager) {
        super.a(manager);
        this.photo = (com.funzio.pure2D.i.f)this.a("photo");
        this.usernameText = (com.funzio.pure2D.k.d)this.a("username");
        this.scoreText = (com.funzio.pure2D.k.d)this.a("score");
    }

    @Override
    public final boolean a(int index, Object data) {
        boolean result = true;
        JSONObject entry = (JSONObject)data;
        // A row is filled only when the superclass accepts the bind and the entry is non-null;
        // otherwise false is returned and the children are not touched.
        if(!super.a(index, entry) || entry == null) {
            result = false;
        }
        else {
            JSONObject user = entry.optJSONObject("user");
            String userId = user.optString("id");
            String userName = user.optString("name");
            // The picture is requested from the user's id with the query
            // type=normal&width=100&height=100.
            this.photo.a(com.funzio.pure2D.l.s.a().e.d(Leaderboard.getPictureUrl(userId, "type=normal&width=100&height=100"), null, true));
            this.usernameText.a(userName);
            this.scoreText.a(entry.optString("score"));
        }

        return result;
    }
}
