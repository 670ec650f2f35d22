/*
 * Buy button of UnlockChapterDialog. A press is ignored while chapterPager.K() is true. Otherwise
 * it starts a purchase for the SKU formatted from sku_chapter and the chapter number, and
 * UnlockChapterPurchaseListener receives the result.
 */
package com.cyviro.count_it.scene;

import com.funzio.pure2D.l.a_2;
import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.R;
import com.cyviro.count_it.model.Chapter;

final class UnlockChapterClick extends a_2 {
    final UnlockChapterDialog owner;

    UnlockChapterClick(UnlockChapterDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void a(boolean pressed) {
        if (pressed && !owner.chapterPager.K()) {

            // start billing
            final Chapter chapter = owner.chapter;
            // The dialog's chapter must be set before a press, because its number is read here; a
            // null chapter throws.
            final String itemId = AppConstants.resources.getString(R.string.sku_chapter, chapter.number);
            // A false return shows the failure toast at once; sound 10 plays either way.
            if (!owner.app.getBillingService().launchPurchaseFlow(itemId, new UnlockChapterPurchaseListener(this))) {
                owner.app.showToast(R.string.transation_failed);
            }

            // SFX
            owner.app.getSoundEngine().playSound(10);
        }
    }
}
