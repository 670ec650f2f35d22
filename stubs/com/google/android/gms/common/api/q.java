// Stand-in for Google Play Services' callback that receives a pending call's result (not rebuilt).
package com.google.android.gms.common.api;

public interface q {
    void a(p result);
}
