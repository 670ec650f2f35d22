package com.cyviro.count_it.scene;

import com.cyviro.count_it.screen.GameScreen;

final class NoRunnable implements Runnable {
    final NoButtonListener listener;
    
    NoRunnable(NoButtonListener listener) {
        super();
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        this.listener.screen.dismiss();
        ((GameScreen)this.listener.screen.app.getRenderEngine()).playSound(6);
    }
}
