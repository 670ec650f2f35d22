/*
 * Builds a block of six DummyGridRow children, 144 animated squares in all, and holds the shared
 * static palettes; the rows color their squares from DARK_COLORS.
 */
package com.cyviro.count_it.board;

import com.funzio.pure2D.f.a_2;
import com.funzio.pure2D.n_2;
import com.cyviro.count_it.AppConstants;

/**
 * Grid made of rows of colored, animated squares.
 */
public class DummyGrid extends com.funzio.pure2D.m.i {
	public static final a_2[] DARK_COLORS = { new a_2(0xFF039BE5), new a_2(0xFF0288D1),
			new a_2(0xFF0277BD), new a_2(0xFF01579B), new a_2(0xFF0091EA) };

	/**
	 * Repeated entries weight a random pick, so 0xFFBF360C, listed three times out of six, comes
	 * up half the time.
	 */
	public static final a_2[] LIGHT_COLORS = { new a_2(0xFFE64A19), new a_2(0xFFD84315),
			new a_2(0xFFD84315), new a_2(0xFFBF360C), new a_2(0xFFBF360C), new a_2(0xFFBF360C) };

	public DummyGrid() {
		I();
		f(false);
		d(true);

		int rows = 6;
		for (int i = 0; i < rows; i++) {
			a((n_2) new DummyGridRow());
		}

		j(AppConstants.defaultOffset);
	}
}
