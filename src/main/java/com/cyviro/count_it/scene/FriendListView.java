/*
 * Friend list of JSON entries that registers FriendItemView as its row class; if registration
 * throws, the error is logged and construction still completes.
 */
package com.cyviro.count_it.scene;

import android.util.Log;

import org.json.JSONObject;

public class FriendListView extends com.funzio.pure2D.c.l<JSONObject> {
    public FriendListView() {
        super();
        try {
            this.a(FriendItemView.class);
        }
        catch(Exception e) {
            Log.e(an, null, e);
        }
    }
}
