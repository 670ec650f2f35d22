/*
 * Base for the game's popup screens. Each instance takes the application singleton once, in its
 * constructor. It plays sound 10 whenever j runs, centres its slide motion on the size returned by
 * x.k(), and calls an optional close callback after every dismiss.
 */
package com.cyviro.count_it.scene;

import com.cyviro.count_it.CountItApplication;
import com.cyviro.pure2d.game.popup.PopupScene;

public class BaseScreen extends PopupScene {
    protected final CountItApplication app;
    /**
     * Optional; while it is null, dismiss only runs the superclass logic. The code that opens the
     * dialog sets it when it must react after the dialog closes.
     */
    public OnCloseCallback closeCallback;

    public BaseScreen() {
        this.app = CountItApplication.getInstance();
    }

    @Override
    public void j(boolean animated) {
        super.j(animated);
        this.app.getSoundEngine().playSound(10);
    }

    // Slides the dialog in from the top or bottom edge towards its resting position.
    @Override
    public void i(boolean fromTop) {
        if(this.x == null) {
            return;
        }

        // The resting point is half the width and 45% of the height. For example, a size of
        // 800x1280 gives a resting point of 400, 576.
        this.centerX = this.x.k().x * 0.5f;
        this.centerY = this.x.k().y * 0.45f;
        this.af.b();
        if(fromTop) {
            this.af.b(this.centerX, 0f, this.centerX, this.centerY);
        }
        else {
            this.af.b(this.centerX, this.x.k().y, this.centerX, this.centerY);
        }
    }

    @Override
    public boolean dismiss() {
        // The superclass dismiss runs before the callback, and its result is returned unchanged
        // whether or not a callback is set.
        boolean result = super.dismiss();
        if(this.closeCallback != null) {
            this.closeCallback.onClose();
        }

        return result;
    }
}
