/*
 * Hands its constructor bytes to cn and overrides b() to return j.a of a literal argument.
 */
package com.google.android.gms.common;

final class dv extends cn {
  dv(byte[] verBytes) {
    super(verBytes);
  }

  @Override
  protected final byte[] b() {
    return j.a("");
  }
}
