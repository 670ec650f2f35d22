// Stand-in for the Facebook SDK's login (sign-in is a service that is not rebuilt). Nobody signs
// in here: a login succeeds only with the current token a test set, when it holds every permission
// asked; otherwise it is cancelled. The callback is answered before logIn returns.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.m;

import java.util.Collection;

public final class LoginManager {
    private LoginManager() {
    }

    public static void logIn(final Activity activity, final Collection<String> permissions, final m callback) {
        final AccessToken token = AccessToken.getCurrent();
        // No login screen is shown, unlike the SDK, which asks the user.
        if (token != null && token.permissions.containsAll(permissions)) {
            callback.a(new w(token));
        } else {
            callback.a();
        }
    }

    public static void logOut() {
        AccessToken.setCurrent(null);
    }

    /** Takes an activity result meant for a login; logins are answered at once here, so none waits: false. */
    public static boolean onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        return false;
    }
}
