/*
 * Holds a theme named "default" with four public, mutable colour-named fields, each built from a
 * fixed 32-bit hex constant.
 */
package com.cyviro.count_it.model;

public final class Theme {

    public String name = "default";
    public com.funzio.pure2D.f.a_2 primary = new com.funzio.pure2D.f.a_2(0xFF0277BD);
    public com.funzio.pure2D.f.a_2 secondary = new com.funzio.pure2D.f.a_2(0xFFEF6C00);
    public com.funzio.pure2D.f.a_2 alert = new com.funzio.pure2D.f.a_2(0xFFCC0000);
    public com.funzio.pure2D.f.a_2 shadow = new com.funzio.pure2D.f.a_2(0x33FFFFFF);
}
