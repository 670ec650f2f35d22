// Stand-in for Google Play Services' API descriptor (not rebuilt): an API a client is built with,
// and the scopes it needs.
package com.google.android.gms.common.api;

import java.util.ArrayList;
import java.util.List;

public final class c {
    /** The scopes the API needs besides those added by hand. */
    public final List<Scope> c = new ArrayList<Scope>();
}
