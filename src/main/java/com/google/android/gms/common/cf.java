/*
 * Supplies cn's lazily cached bytes by calling j.a with a fixed string.
 */
package com.google.android.gms.common;

final class cf extends cn {
    cf(final byte[] value) {
        super(value);
    }

    @Override
    protected final byte[] b() {
        return j.a("");
    }
}
