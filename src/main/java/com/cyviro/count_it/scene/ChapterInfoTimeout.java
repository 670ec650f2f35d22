package com.cyviro.count_it.scene;

final class ChapterInfoTimeout implements Runnable {
	final ChapterInfoDialog owner;

    ChapterInfoTimeout(ChapterInfoDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void run() {
        // Dismisses only if the dialog is still showing when the delay ends; under a popup it
        // waits until J finds it on top again.
        if (owner.showing) {
            if (owner.az.pageManager.a() == owner) {
                owner.dismiss();
            } else {
                owner.timedOut = true;
            }
        }
    }
}
