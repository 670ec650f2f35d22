// Stand-in for Google Play Services' pending call (not rebuilt): its result goes to the callback
// set on it, once the call is answered.
package com.google.android.gms.common.api;

public interface n<R extends p> {
    void a(q callback);
}
