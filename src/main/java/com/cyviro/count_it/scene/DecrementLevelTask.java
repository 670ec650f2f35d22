/*
 * Runnable that scrolls its owner's owner's chapter pager to page chapter.number - 1 with the flag
 * true; for chapter 3 that is page 2.
 */
package com.cyviro.count_it.scene;

final class DecrementLevelTask implements Runnable {
    final UnlockChapterCompleteClick owner;
    
    DecrementLevelTask(UnlockChapterCompleteClick owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        this.owner.owner.chapterPager.scrollToPage(this.owner.owner.chapter.number - 1, true);
    }
}
