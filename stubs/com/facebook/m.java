// Stand-in for the Facebook SDK's result callback (sign-in is a service that is not rebuilt).
package com.facebook;

public interface m {
    /** Success, with the result (a login.w for a login). */
    void a(Object result);

    /** Cancelled. */
    void a();

    /** Failed. */
    void b();
}
