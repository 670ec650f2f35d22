/*
 * Adds no behaviour of its own. StageScene.a(...) casts its manager to this type, and ColorScene
 * copies it from the stage.
 */
package com.cyviro.pure2d.game.scene;

import android.content.res.Resources;

import com.funzio.pure2D.l.v;
import com.funzio.pure2D.m_2;

public class StageTextureManager extends v {

    protected static final String TAG = StageTextureManager.class.getSimpleName();

    public StageTextureManager(m_2 ctx, Resources res) {
        super(ctx, res);
    }

}
