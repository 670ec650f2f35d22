/*
 * Restart button of ResultScreen: on release it gives the screen a RestartLevelTask, and no sound
 * plays here because the task plays it.
 */
package com.cyviro.count_it.scene;

final class RestartButtonListener extends com.funzio.pure2D.l.a_2 {
    final ResultScreen screen;
    
    RestartButtonListener(ResultScreen screen) {
        super();
        this.screen = screen;
    }
    
    @Override
    public final void a(boolean released) {
        if(released) {
            this.screen.a(new RestartLevelTask(this));
        }
    }
}
