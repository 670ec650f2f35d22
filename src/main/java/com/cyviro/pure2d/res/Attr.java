/*
 * Empty final class; it declares no members.
 */
package com.cyviro.pure2d.res;

public final class Attr {
}
