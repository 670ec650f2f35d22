// Stand-in for Google Play Services' connection callbacks of an API client (not rebuilt).
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface i {
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
