// Stand-in for Google Play Services' connection-failure listener of an API client (not rebuilt).
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public interface j {
    void onConnectionFailed(ConnectionResult result);
}
