/*
 * Popup for a locked game mode. It offers a purchase through btnUnlock, a complete button that
 * leads to the mode's chapters, and a close button. Callers set mode, and optionally modeButton,
 * before the buttons are used, and a successful purchase hands unlockTask to the screen.
 */
package com.cyviro.count_it.scene;

import com.cyviro.count_it.modes.GameMode;

public class LockedGameScreen extends BaseScreen {
    public GameMode mode;
    public com.funzio.pure2D.k.d messageText;
    public com.funzio.pure2D.l.b completeButton;
    public com.funzio.pure2D.i.a_2 gameModeIcon;
    /**
     * Optional; when it is set, its state is refreshed after an unlock.
     */
    public LevelButton modeButton;
    private com.funzio.pure2D.l.b unlockButton;
    /**
     * Created once per screen and reused by UnlockPurchaseCallback on every successful purchase.
     */
    Runnable unlockTask = new LockedGameScreenUnlockTask(this);
    
    public LockedGameScreen() {
        super();
        this.enableImmersive();
        this.d(true);
    }
    
    @Override
    public final void a(com.funzio.pure2D.l.s manager) {
        super.a(manager);
        this.gameModeIcon = (com.funzio.pure2D.i.a_2)this.a("iconGameMode");
        this.messageText = (com.funzio.pure2D.k.d)this.a("txtMessage");
        this.unlockButton = (com.funzio.pure2D.l.b)this.a("btnUnlock");
        this.unlockButton.a(new UnlockButtonListener(this));
        this.completeButton = (com.funzio.pure2D.l.b)this.a("btnComplete");
        this.completeButton.a(new CompleteButtonListener(this));
        ((com.funzio.pure2D.l.b)this.a("btnX")).a(new LockedGameCloseListener(this));
    }
}
