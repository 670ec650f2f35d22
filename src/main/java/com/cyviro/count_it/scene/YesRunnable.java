/*
 * Deferred Yes action: it dismisses the confirm dialog, then clears the page manager of the
 * dialog's x when that is a GameScene, and finally plays sound 6. The instanceof check means that
 * a null x, or one of another type, simply skips the clear.
 */
package com.cyviro.count_it.scene;

import com.cyviro.count_it.game.GameScene;

final class YesRunnable implements Runnable {
    final YesButtonListener listener;
    
    YesRunnable(YesButtonListener listener) {
        super();
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        this.listener.screen.dismiss();
        if((this.listener.screen.x instanceof GameScene)) {
            ((GameScene)this.listener.screen.x).pageManager.clear();
        }
        
        this.listener.screen.app.getSoundEngine().playSound(6);
    }
}
