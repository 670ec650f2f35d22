// Stand-in for Google Play Services' connection result (not rebuilt): the outcome handed to a
// connection-failure listener, with an optional resolution the player could start.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public final class ConnectionResult {
    private final int status;
    private final PendingIntent resolution;

    public ConnectionResult(final int status, final PendingIntent resolution) {
        this.status = status;
        this.resolution = resolution;
    }

    /** True when a resolution can be started. */
    public boolean a() {
        return resolution != null;
    }

    /** Starts the resolution for a result to the activity under the request code. */
    public void a(final Activity activity, final int requestCode) throws IntentSender.SendIntentException {
        if (resolution == null) {
            return;
        }
        activity.startIntentSenderForResult(resolution.getIntentSender(), requestCode, null, 0, 0, 0);
    }

    @Override
    public String toString() {
        return "ConnectionResult{status=" + status + ", resolution=" + resolution + "}";
    }
}
