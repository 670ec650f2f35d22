/*
 * Base class for the game's scenes. The constructor keeps the CountItApplication singleton in app,
 * passes AppConstants.scaledWidth and scaledHeight to e, and gives af the value 500. Every
 * override of h that calls super also plays sound 14 after the base h runs.
 */
package com.cyviro.count_it.game;

import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.CountItApplication;
import com.cyviro.pure2d.game.scene.ColorScene;

public abstract class CountItScene extends ColorScene {

    protected final CountItApplication app;

    public CountItScene() {
        super();
        app = CountItApplication.getInstance();

        e(AppConstants.scaledWidth, AppConstants.scaledHeight);
        af.g(500);
    }

    @Override
    public void h(boolean firsttime) {
        super.h(firsttime);

        app.getSoundEngine().playSound(14);
    }

}
