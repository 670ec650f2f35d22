// Stand-in for the Facebook SDK's access token (sign-in is a service that is not rebuilt). Nobody
// is signed in: there is no current token unless a test sets one (setCurrent).
package com.facebook;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {
    private static AccessToken current;

    /** The user's id. */
    public final String h;
    /** The permissions granted. */
    public final Set<String> permissions;

    public AccessToken(final String userId, final String... permissions) {
        h = userId;
        this.permissions = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(permissions)));
    }

    /** The signed-in user's token, or null. */
    public static AccessToken getCurrent() {
        return current;
    }

    /** Signs a user in with the token (a test's own call), or out with null; signing out drops the graph answers. */
    public static void setCurrent(final AccessToken token) {
        current = token;
        if (token == null) {
            GraphRequest.ANSWERS.clear();
        }
    }
}
