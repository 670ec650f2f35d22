package com.cyviro.count_it.chapter;

import com.funzio.pure2D.l.s;
import com.cyviro.count_it.model.Level;

/**
 * Item to represent a level within a chapter grid.
 */
public class LevelItem extends com.funzio.pure2D.l.b {
	Level level;
	com.funzio.pure2D.k.d label; // level number
	com.funzio.pure2D.i.f lockIcon; // lock icon
	com.funzio.pure2D.i.a_2 stars; // stars

	public LevelItem() {
		b(false);
		i();
		ae = false;
		ad = false;
	}

	@Override
	public final void a(final s xmlContext) {
		super.a(xmlContext);

		// These children are looked up by id in the XML layout. ChapterGrid only fills them when
		// label is present.
		label = (com.funzio.pure2D.k.d) a("label");
		lockIcon = (com.funzio.pure2D.i.f) a("lock");
		stars = (com.funzio.pure2D.i.a_2) a("stars");

		a(new LevelItemListener(this));
	}
}
