// Stand-in for Google Analytics' tracker (not rebuilt): it keeps the fields set on it and every
// hit sent, each hit with the tracker's fields merged in.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class m {
    /** Fields sent with every later hit ("&cd" = screen name). */
    public final Map<String, String> fields = new HashMap<String, String>();
    /** The hits sent, oldest first. */
    public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

    m() {
    }

    /** Switches an automatic tracker feature; the stand-in collects nothing on its own either way. */
    public void a(final boolean enabled) {
    }

    /** Sets a field sent with every later hit. */
    public void a(final String key, final String value) {
        fields.put(key, value);
    }

    /** Sends a hit. */
    public void a(final Map<String, String> hit) {
        final Map<String, String> sent = new HashMap<String, String>(fields);
        sent.putAll(hit);
        hits.add(sent);
    }
}
