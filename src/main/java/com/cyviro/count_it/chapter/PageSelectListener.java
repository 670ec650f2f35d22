/*
 * Receives the zero-based page index that ChapterPager computes when it reports the current page.
 */
package com.cyviro.count_it.chapter;

public interface PageSelectListener {
	public void onPageSelected(int index);
}
