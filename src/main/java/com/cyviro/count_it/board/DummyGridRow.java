/*
 * Places 24 DummyGridItems in three lines of eight, making a strip as wide as the scaled width and
 * three squares tall.
 */
package com.cyviro.count_it.board;

import com.cyviro.count_it.AppConstants;

public final class DummyGridRow extends com.funzio.pure2D.m.c {
	public DummyGridRow() {
		e(AppConstants.scaledWidth, 3 * DummyGridItem.SIZE);
		float x = 0, y = 0;
		// With spacing at zero the squares touch, so item (j, i) sits at (i × SIZE, j × SIZE).
		float spacing = 0;
		for (int j = 0; j < 3; j++) {
			x = 0;
			for (int i = 0; i < 8; i++) {
				final DummyGridItem item = new DummyGridItem(DummyGrid.DARK_COLORS);
				item.a(String.format("DummyGridItem_%d_%d", j, i));
				item.a(x, y);
				a(item);

				x += DummyGridItem.SIZE + spacing;
			}
			y += DummyGridItem.SIZE + spacing;
		}
	}
}
