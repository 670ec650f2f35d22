/*
 * Lazily builds a byte array through the subclass hook b and caches it weakly, recomputing
 * whenever the collector clears it.
 */
package com.google.android.gms.common;

import java.lang.ref.WeakReference;

abstract class cn extends j {
    /**
     * A shared empty reference lets field a start non-null, so a() skips a null check.
     */
    private static final WeakReference<byte[]> b = new WeakReference<byte[]>(null);
    private WeakReference<byte[]> a;

    cn(final byte[] bytes) {
        super(bytes);
        this.a = cn.b;
    }

    protected abstract byte[] b();

    // Lazily computes the bytes and keeps them only weakly referenced.
    @Override
    final byte[] a() {
        synchronized (this) {
            byte[] value = this.a.get();
            // Null both before the first call and after collection.
            if (value == null) {
                value = this.b();
                this.a = new WeakReference<byte[]>(value);
            }
            return value;
        }
    }
}
