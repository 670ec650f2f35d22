// Stand-in for Google Play Services' API client builder (not rebuilt): it collects the callbacks,
// scopes and APIs, and builds a client that holds them.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class h {
    /** Scope URIs asked for. */
    public final Set<String> a = new HashSet<String>();
    /** APIs and their options. */
    public final Map<c, Object> b = new HashMap<c, Object>();
    private final List<i> callbacks = new ArrayList<i>();
    private final List<j> failureListeners = new ArrayList<j>();

    public h(final Context context) {
    }

    public h a(final i connectionCallbacks) {
        callbacks.add(connectionCallbacks);
        return this;
    }

    public h a(final j failureListener) {
        failureListeners.add(failureListener);
        return this;
    }

    public g b() {
        // Builds even with no API added, whereas Play Services throws then.
        return new g(callbacks, failureListeners);
    }
}
