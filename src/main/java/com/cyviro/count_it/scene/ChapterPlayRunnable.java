/*
 * Deferred Play step for a chapter: when run, it dismisses the UnlockedChapterDialog it reaches
 * through the stored listener.
 */
package com.cyviro.count_it.scene;

final class ChapterPlayRunnable implements Runnable {
    final ChapterPlayButtonListener listener;
    
    ChapterPlayRunnable(ChapterPlayButtonListener listener) {
        super();
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        this.listener.dialog.dismiss();
    }
}
