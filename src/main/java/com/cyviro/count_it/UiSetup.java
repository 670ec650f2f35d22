package com.cyviro.count_it;

import com.funzio.pure2D.l.a.a_2;
import com.funzio.pure2D.l.a.d;
import com.funzio.pure2D.l.s;

/**
 * The UI configuration: the fonts, with sizes in design units (640 x 1136). CountItApplication
 * scales it to the screen.
 */
public final class UiSetup {

	public static final d config = new d();

	static {
		config.c = new a_2[] {new a_2("font_ui_3", 40f), new a_2("font_grid", 64f)};
		s.a().a(config);
	}

	private UiSetup() {
	}
}
