package com.cyviro.count_it.chapter;

import android.util.Log;

import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.CountItApplication;
import com.cyviro.count_it.model.Chapter;

import java.util.List;

/**
 * Pager that shows one {@link ChapterGrid} page for each {@link Chapter}.
 */
public final class ChapterPager extends com.funzio.pure2D.c.f<Chapter> {
	public static final String TAG = ChapterPager.class.getSimpleName();

	public PageSelectListener pageListener;

	public ChapterPager() {
		e(true);
		i(true);
		j(true);

		H();
		L();

		try {
			a(ChapterGrid.class);
		} catch (final Exception e) {
			Log.e(TAG, null, e);
		}
	}

	@Override
	protected final void I() {
		super.I();

		k(true);
	}

	/**
	 * Scroll to a specific page.
	 *
	 * @param number Page number, starting at 1.
	 * @param animated Whether to scroll there gradually instead of jumping directly.
	 */
	public final void scrollToPage(final int number, final boolean animated) {
		if (animated) {
			k(false);

			// Java's % keeps the sign of the dividend, so a negative offset is shifted back into
			// 0..totalWidth. With 720-wide pages and 3 chapters, -100 becomes 2060.
			final float totalWidth = g.x * ao.size();
			aG.x = aG.x % totalWidth;
			if (aG.x < 0) {
				aG.x += totalWidth;
			}

			// Page numbers start at 1, so page 2 scrolls to offset 720 when pages are 720 wide.
			j((number - 1) * g.x);

			CountItApplication.getInstance().getSoundEngine().playSound(14);
		} else {
			h((number - 1) * g.x, 0);
		}
	}

	/**
	 * Completely reload all the {@link ChapterGrid}s.
	 */
	public final void reloadItems() {
		// The current offset is kept so that the view returns to the same position after the items
		// are set again.
		final float tmpX = aG.x;
		a(ao);
		h(tmpX, 0);
	}

	@Override
	public final void a(final List<Chapter> items) {
		// remove old items
		for (int i = 0; i < Q; i++) {
			((com.funzio.pure2D.c.a.c) N.get(i)).a(-1, null);
		}

		super.a(items);
	}

	@Override
	protected final int i(final float length) {
		return (int) Math.abs(AppConstants.screenScale * length);
	}

	@Override
	protected final void G() {
		/*
		 * Notify the listener about the current page.
		 */
		super.G();

		if (pageListener != null) {
			// figure out index
			final int size = ao.size();
			final float totalWidth = g.x * size;

			aG.x = aG.x % totalWidth;
			if (aG.x < 0) {
				aG.x += totalWidth;
			}

			final float pageW = g.x;
			// Rounding picks the nearest page, and % size maps an offset near the end back to page
			// 0. For example, 2100 / 720 rounds to 3, and 3 % 3 is 0.
			int index = Math.round(aG.x / pageW) % size;

			pageListener.onPageSelected(index);
		}
	}
}
