// Stand-in for Google Play Services' result of a pending call (not rebuilt).
package com.google.android.gms.common.api;

public interface p {
}
