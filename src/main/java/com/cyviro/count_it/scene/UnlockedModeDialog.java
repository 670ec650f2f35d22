/*
 * Congratulation popup for a newly unlocked game mode. create inflates it from its XML layout, and
 * setup wires btnPlay and btnX and writes the mode's name into the message when mode is already
 * set. h plays sound 12 after the superclass work.
 */
package com.cyviro.count_it.scene;

import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.R;
import com.cyviro.count_it.modes.GameMode;

public class UnlockedModeDialog extends BaseScreen {
    private com.funzio.pure2D.l.b playButton;
    public GameMode mode;
    public com.funzio.pure2D.k.d messageText;
    
    public UnlockedModeDialog() {
        super();
        this.enableImmersive();
        this.d(true);
    }
    
    public static UnlockedModeDialog create() {
        // The inflated object is cast to this class, so the layout pui_dialog_unlocked_mode must
        // produce an UnlockedModeDialog.
        return (UnlockedModeDialog)com.funzio.pure2D.l.s.a().a(R.xml.pui_dialog_unlocked_mode);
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
        this.playButton.a(new ModePlayButtonListener(this));
        ((com.funzio.pure2D.l.b)this.a("btnX")).a(new ModeDialogCloseListener(this));
        // mode must be set before setup runs; when it is still null, the message text is not
        // written here.
        if(this.mode != null) {
            this.messageText.a(AppConstants.resources.getString(R.string.congrats_mode_unlocked, this.mode.getName()));
        }
    }
}
