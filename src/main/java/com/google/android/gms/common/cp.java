/*
 * Supplies cn's lazily cached bytes by calling j.a with a fixed string.
 */
package com.google.android.gms.common;

final class cp extends cn {
    cp(final byte[] value) {
        super(value);
    }

    @Override
    protected final byte[] b() {
        return j.a("");
    }
}
