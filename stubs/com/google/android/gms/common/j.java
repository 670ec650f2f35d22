// Stand-in for Google Play Services: the package-private base of the certificate-bytes holders
// cf, cn, cp, cq, du and dv in src/main/java (not rebuilt; nothing in the game checks certificates).
package com.google.android.gms.common;

import java.nio.charset.StandardCharsets;

abstract class j {
    j(final byte[] bytes) {
    }

    /** The certificate bytes. */
    abstract byte[] a();

    /** The bytes of a string, one byte a character. */
    static byte[] a(final String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }
}
