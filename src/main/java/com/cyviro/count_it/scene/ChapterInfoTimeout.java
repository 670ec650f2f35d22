package com.cyviro.count_it.scene;

final class ChapterInfoTimeout implements Runnable {
	final ChapterInfoDialog owner;

    ChapterInfoTimeout(ChapterInfoDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void run() {
        // Dismisses only if the dialog is still showing when the delay ends.
        if (owner.showing) {
            owner.dismiss();
        }
    }
}
