/*
 * Dot container that ProgressBarDots fills and ProgressBarShrink trims; ProgressBarDots compares
 * its target with each added dot.
 */
package com.cyviro.count_it.scene;

import com.funzio.pure2D.c.e;
import com.cyviro.count_it.AppConstants;

public final class PageDots extends e {
	public int count, target;

	public PageDots() {
		a(AppConstants.screenScale * 110);
		l(AppConstants.screenScale * 32);
		c(false);

		f(true);
		g(true);
	}

}
