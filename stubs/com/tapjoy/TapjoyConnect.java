// Stand-in for the Tapjoy SDK (an ad and offer service that is not rebuilt): it takes the call and
// connects to nothing.
package com.tapjoy;

import android.content.Context;

public final class TapjoyConnect {
    private TapjoyConnect() {
    }

    public static void requestTapjoyConnect(final Context context, final String appId, final String secretKey) {
    }
}
