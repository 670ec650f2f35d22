/*
 * A GameView that only adds a public music field, left null until a caller sets it.
 */
package com.cyviro.count_it.screen;

import android.content.Context;

import com.funzio.pure2D.j.c;
import com.cyviro.pure2d.game.view.GameView;

public final class GameScreen extends GameView {

    public c music;

    public GameScreen(Context context) {
        super(context);
    }
}
