// Stand-in for the Facebook SDK's graph response (not rebuilt).
package com.facebook;

import org.json.JSONObject;

public final class an {
    /** The graph object answered, or null when the request got no answer. */
    public final JSONObject a;

    public an(final JSONObject graphObject) {
        a = graphObject;
    }
}
