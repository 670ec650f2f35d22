/*
 * When called with inside true, queues an OpenLevelTask for a tile that has a level, unless the
 * enclosing ChapterPager's K() returns true.
 */
package com.cyviro.count_it.chapter;

final class LevelItemListener extends com.funzio.pure2D.l.a_2 {

	final LevelItem item;

	LevelItemListener(final LevelItem levelItem) {
		super();

		this.item = levelItem;
	}

	@Override
	public final void a(final boolean inside) {
		if (inside) {
			if (item.level != null && !((ChapterPager) ((ChapterGrid) ((com.funzio.pure2D.c.d) item.w).t()).t()).K()) {
				item.a(new OpenLevelTask(this));
			}
		}
	}
}
