/*
 * Hands its constructor bytes straight to cn and overrides b() to return j.a of a literal
 * argument.
 */
package com.google.android.gms.common;

final class du extends cn {

  du(byte[] verBytes) {
    super(verBytes);
  }

  @Override
  protected final byte[] b() {
    return j.a("");
  }
}
