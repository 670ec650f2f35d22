package com.cyviro.count_it.scene;

import com.funzio.pure2D.k.d;
import com.funzio.pure2D.l.b;
import com.funzio.pure2D.l.s;
import com.cyviro.count_it.model.Chapter;
import com.cyviro.count_it.chapter.ChapterPager;

/**
 * Offers buying or completing a chapter; both buttons are ignored while chapterPager is busy.
 */
public class UnlockChapterDialog extends BaseScreen {

	public ChapterPager chapterPager;

	public Chapter chapter;
	public b btnComplete;
	private b btnUnlock;
	public d textMessage;

	/**
	 * Created once per dialog and run after a successful chapter purchase.
	 */
	Runnable unlockTask = new UnlockChapterTask(this);

	@Override
	public final boolean dismiss() {
		// Reports false; the base dismiss is not run from here.
		return false;
	}

	@Override
	public final void a(s stage) {
		super.a(stage);

		// cache
		textMessage = (d) a("txtMessage");

		btnUnlock = (b) a("btnUnlock");
		btnUnlock.a(new UnlockChapterClick(this));

		btnComplete = (b) a("btnComplete");
		btnComplete.a(new UnlockChapterCompleteClick(this));
	}
}
