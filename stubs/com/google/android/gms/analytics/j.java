// Stand-in for Google Analytics' screen-view hit builder (not rebuilt).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class j {
    /** The hit. */
    public Map<String, String> a() {
        final Map<String, String> hit = new HashMap<String, String>();
        hit.put("&t", "screenview");
        return hit;
    }
}
