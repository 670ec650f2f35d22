/*
 * Runs after a chapter purchase succeeds. With a scene present it calls dismiss() on the
 * UnlockChapterDialog, reloads its chapterPager and shows the scene's UnlockedChapterDialog for
 * the same chapter. Without a scene nothing happens.
 */
package com.cyviro.count_it.scene;

import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.R;
import com.cyviro.count_it.model.Chapter;
import com.cyviro.count_it.game.GameScene;

final class UnlockChapterTask implements Runnable {
    final UnlockChapterDialog owner;

    UnlockChapterTask(UnlockChapterDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void run() {
        final GameScene scene = ((GameScene) owner.x);
        if (scene != null) {

            // dismiss
            owner.dismiss();

            // update pager
            owner.chapterPager.reloadItems();

            // show congrats dialog
            final Chapter chapter = owner.chapter;
            // The congrats dialog is created once per scene and reused, so each run overwrites its
            // chapter.
            if (scene.chapterUnlockedDialog == null) {
                scene.chapterUnlockedDialog = UnlockedChapterDialog.create();
            }
            UnlockedChapterDialog dialog = scene.chapterUnlockedDialog;
            dialog.chapter = chapter;
            // When messageText is null, only the chapter field changes; chapter 4 would fill 4
            // into congrats_chapter_unlocked.
            if (dialog.messageText != null) {
                dialog.messageText.a(AppConstants.resources.getString(R.string.congrats_chapter_unlocked,
                        dialog.chapter.number));
            }
            scene.a(scene.chapterUnlockedDialog);
        }
    }
}
