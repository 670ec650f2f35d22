// Stand-in for Google Analytics' event hit builder (not rebuilt).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public final class g {
    private final Map<String, String> hit = new HashMap<String, String>();

    public g() {
        hit.put("&t", "event");
    }

    /** Sets a field of the hit ("&ec" category, "&ea" action, "&el" label). */
    public g a(final String key, final String value) {
        hit.put(key, value);
        return this;
    }

    /** The hit. */
    public Map<String, String> a() {
        return new HashMap<String, String>(hit);
    }
}
