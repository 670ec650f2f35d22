/*
 * Congratulation popup for a newly unlocked chapter. create inflates it from its XML layout, and
 * setup wires btnPlay and btnX and writes the chapter number into the message when chapter is
 * already set. h plays sound 12 after the superclass work.
 */
package com.cyviro.count_it.scene;

import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.R;
import com.cyviro.count_it.model.Chapter;

public class UnlockedChapterDialog extends BaseScreen {
    private com.funzio.pure2D.l.b playButton;
    public Chapter chapter;
    public com.funzio.pure2D.k.d messageText;

    public UnlockedChapterDialog() {
        super();
        this.enableImmersive();
        this.d(true);
    }

    public static UnlockedChapterDialog create() {
        // The inflated object is cast to this class, so the layout pui_dialog_unlocked_chapter
        // must produce an UnlockedChapterDialog.
        return (UnlockedChapterDialog)com.funzio.pure2D.l.s.a().a(R.xml.pui_dialog_unlocked_chapter);
    }

    @Override
    public final void h(boolean animated) {
        super.h(animated);
        this.app.getSoundEngine().playSound(12);
    }

    @Override
    public final void a(com.funzio.pure2D.l.s manager) {
        super.a(manager);
        this.messageText = (com.funzio.pure2D.k.d)this.a("txtMessage");
        this.playButton = (com.funzio.pure2D.l.b)this.a("btnPlay");
        this.playButton.a(new ChapterPlayButtonListener(this));
        ((com.funzio.pure2D.l.b)this.a("btnX")).a(new ChapterDialogCloseListener(this));
        // chapter must be set before setup runs; when it is still null, the message text is not
        // written here.
        if(this.chapter != null) {
            this.messageText.a(AppConstants.resources.getString(R.string.congrats_chapter_unlocked, this.chapter.number));
        }
    }
}
