// Stand-in for the Facebook SDK's graph request callback (not rebuilt).
package com.facebook;

public interface ae {
    void a(an response);
}
