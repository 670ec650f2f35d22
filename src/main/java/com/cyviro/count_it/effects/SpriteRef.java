/*
 * Wraps one sprite reference in an object whose field cannot be reassigned.
 */
package com.cyviro.count_it.effects;

public final class SpriteRef {

	public final com.funzio.pure2D.m.c sprite;
	
	public SpriteRef(com.funzio.pure2D.m.c sprite) {
		this.sprite = sprite;
	}

}
