/*
 * Friends popup. Setup links the list with the invite and close buttons. Each h call posts a
 * PublishPermissionRunnable to the app handler, which starts the friend loading and the permission
 * check, and plays sound 14. Loaded friends reach friendList through FriendsLoadCallback and
 * FriendsRefreshRunnable.
 */
package com.cyviro.count_it.scene;

public class FriendsDialog extends BaseScreen {
    /**
     * Package-private so that FriendsRefreshRunnable can fill it; it stays null until setup runs.
     */
    FriendListView friendList;
    
    public FriendsDialog() {
        super();
        this.enableImmersive();
    }
    
    @Override
    public final void a(com.funzio.pure2D.l.s manager) {
        super.a(manager);
        this.friendList = (FriendListView)this.a("list");
        ((com.funzio.pure2D.l.b)this.a("btnInvite")).a(new InviteButtonListener(this));
        ((com.funzio.pure2D.l.b)this.a("btnX")).a(new FriendsCloseListener(this));
    }
    
    @Override
    public final void h(boolean animated) {
        super.h(animated);
        this.app.getHandler().post(new PublishPermissionRunnable(this));
        this.app.getSoundEngine().playSound(14);
    }
    
    @Override
    public final void i(boolean fromTop) {
        if(this.x == null) {
            return;
        }
        
        float centerX = this.x.k().x * 0.5f;
        // The dialog rests lower than the 45% used by BaseScreen, at 52.5% of the height; for
        // example, a height of 1280 gives 672.
        float targetY = this.x.k().y * 0.525f;
        this.af.b();
        if(fromTop) {
            this.af.b(centerX, 0f, centerX, targetY);
        }
        else {
            this.af.b(centerX, this.x.k().y, centerX, targetY);
        }
    }
}
