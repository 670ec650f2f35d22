// Stand-in for the Facebook SDK's login result (not rebuilt).
package com.facebook.login;

import com.facebook.AccessToken;

public final class w {
    /** The signed-in user's token. */
    public final AccessToken a;

    public w(final AccessToken token) {
        a = token;
    }
}
