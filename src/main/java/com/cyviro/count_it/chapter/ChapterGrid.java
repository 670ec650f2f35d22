/*
 * Shows one chapter as a page of up to twelve level tiles, in three columns and four rows, with
 * the chapter title above them. The override taking a scene builds the title and tiles only on its
 * first call. The override taking an index and a chapter then fills the tiles from the chapter's
 * levels and hides the ones left over. When the chapter can still be purchased, it also hides the
 * grid and shows a single reused unlock dialog bound to that chapter.
 */
package com.cyviro.count_it.chapter;

import android.util.Log;

import com.funzio.pure2D.f_2;
import com.funzio.pure2D.l.s;
import com.funzio.pure2D.m_2;
import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.R;
import com.cyviro.count_it.model.Chapter;
import com.cyviro.count_it.model.Level;
import com.cyviro.count_it.scene.UnlockChapterDialog;

/**
 * Grid that acts as a page of levels inside a chapter.
 */
public class ChapterGrid extends com.funzio.pure2D.c.a.a_2 {
	public static final String TAG = ChapterGrid.class.getSimpleName();

	private UnlockChapterDialog unlockDialog;

	private com.funzio.pure2D.k.d title;

	private com.funzio.pure2D.g.c<LevelItem> layout;
	private com.funzio.pure2D.c.d<LevelItem> levelGrid;

	public ChapterGrid() {
		e(AppConstants.scaledWidth, AppConstants.scaledHeight);
	}

	@Override
	public final void a(final m_2 gameScene) {
		super.a(gameScene);

		// title doubles as a built-once flag, so a repeat call does not add a second set of
		// children.
		if (title == null) {
			title = new com.funzio.pure2D.k.d();
			title.a(com.funzio.pure2D.f.a.b.g);
			title.a(s.a().e.a("font_ui_3"));
			title.i();
			title.a(g.x / 2, g.y - 70 * AppConstants.screenScale);
			a(title);

			// Tiles are square and must fit both three columns across the width and 4.75 tile
			// heights above the footer; e.g. width 720, height 1280 and scale 1 give min(240, 1180
			// / 4.75 ≈ 248.4) = 240.
			final float footerHeight = 100 * AppConstants.screenScale;

			// level grid
			final float itemSize = Math.min(g.x / 3, (g.y - footerHeight) / 4.75f);
			layout = new com.funzio.pure2D.g.c<LevelItem>();
			layout.a(itemSize, itemSize);
			layout.c();

			levelGrid = new com.funzio.pure2D.c.d<LevelItem>(layout);
			// x is half the width left over by three columns, so the columns are centered.
			levelGrid.a((g.x - 3 * itemSize) * 0.5f,
					g.y - footerHeight - itemSize * 4);
			a((f_2) levelGrid);

			// create items
			for (int j = 0; j < 4; j++) {
				for (int i = 0; i < 3; i++) {
					// Each tile is inflated from its XML layout and placed at column i, row j.
					final LevelItem item = (LevelItem) s.a().a(R.xml.pui_level_item);
					levelGrid.a(item, i, j);
				}
			}
		}
	}

	@Override
	public final boolean a(final int index, Object item) {
		/*
		 * Here we fill levels to the grid.
		 */
		item = (Chapter) item;

		// A null chapter, as ChapterPager passes when it clears its pages, returns false without
		// touching any tile.
		if (super.a(index, item) && item != null) {
			title.a(((Chapter) item).title);

			// A chapter that can still be purchased is treated as locked.
			final boolean locked = ((Chapter) item).canBePurchased();
			final int gridLevels = levelGrid.Q;
			final int levels = ((Chapter) item).levels.size();

			// hide all
			for (int i = 0; i < gridLevels; i ++) {
				levelGrid.f(i).b(false);
			}

			// show levels
			for (int i = 0; i < levels; i++) {
				// Levels beyond the tile count are logged once, and the rest are skipped.
				if (i < gridLevels) {
					// the tenth level goes to the middle of the fourth row
					final int ry = i == 9 ? 3 : i / 3;
					// Index 4 maps to column 1, row 1; index 9 would map to column 0, row 3 but is
					// moved to column 1.
					final int rx = i == 9 ? 1 : i % 3;
					final LevelItem itemView = levelGrid.a(rx, ry);
					final Level level = ((Chapter) item).levels.get(i);
					itemView.level = level;
					itemView.b(level != null);

					// label is looked up by name when the tile's XML is applied, so it can still
					// be null here.
					if (itemView.label != null) {
						itemView.label.a(level.numberText);
						final int stars = itemView.level.getRating();
						// Stars show only for a rating above zero.
						if (stars > 0) {
							itemView.stars.f(stars);
							itemView.stars.b(true);
						} else {
							itemView.stars.b(false);
						}
						itemView.h(!itemView.level.isLocked());
						itemView.lockIcon.b(itemView.level.isLocked());
					}
				} else {
					Log.e(TAG, "Need more LevelItems for this Chapter!");
					break;
				}
			}
			levelGrid.b(!locked);

			if (locked) {
				// Inflated on first need, then reused for every locked chapter this page shows.
				if (unlockDialog == null) {
					unlockDialog = (UnlockChapterDialog) s.a().a(R.xml.pui_dialog_unlock_chapter);
					unlockDialog.a(AppConstants.halfScaledWidth, AppConstants.halfScaledHeight);
				}

				unlockDialog.chapter = (Chapter) item;
				// The cast throws unless w is a ChapterPager.
				unlockDialog.chapterPager = (ChapterPager) w;
				if (unlockDialog.textMessage != null) {
					// The message uses this chapter's number and the button the previous one, so
					// for chapter 3 the button names chapter 2.
					unlockDialog.textMessage.a(AppConstants.resources.getString(R.string.unlock_chapter,
							Integer.valueOf(unlockDialog.chapter.number)));
					((com.funzio.pure2D.k.d) unlockDialog.btnComplete.a("label"))
							.a(AppConstants.resources.getString(R.string.complete_chapter,
									Integer.valueOf(unlockDialog.chapter.number - 1)));
				}

				a((f_2) unlockDialog);
			} else if (unlockDialog != null)
				unlockDialog.u();

			return true;
		}

		return false;
	}
}
