/*
 * Builds one square an eighth of the scaled width wide, colors it from a random entry of the given
 * palette, and attaches an animator whose start is staggered.
 */
package com.cyviro.count_it.board;

import com.funzio.pure2D.f.a_2;
import com.cyviro.count_it.AppConstants;

/**
 * Colored square with an endless animation.
 */
public final class DummyGridItem extends com.funzio.pure2D.m.f {
	/**
	 * Shared by every instance and never reset, so the 145th item created gets a start delay of
	 * 144 × 30 = 4320.
	 */
	private static int count = 0;
	public static final float SIZE = AppConstants.scaledWidth / 8f;

	private com.funzio.pure2D.a.a_2 animator;

	public DummyGridItem(final a_2[] colors) {
		e(SIZE, SIZE);
		a(new a_2(colors[AppConstants.random.nextInt(colors.length)]));
		f(1.0f);

		animator = new com.funzio.pure2D.a.a_2(null);
		animator.h(2);
		animator.i(-1);
		animator.g(1000);
		animator.a(s(), 0.5f);
		// stagger the start of each item's animation
		animator.d(count++ * 30);
		a(animator);
	}
}
