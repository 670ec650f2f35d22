/*
 * Runnable that passes the CoinEffect built by CoinEffect.spawnFromPayout for its slot to the play
 * scene's effect layer, then plays sound 2.
 */
package com.cyviro.count_it.game;

import com.funzio.pure2D.f_2;
import com.cyviro.count_it.board.SlotView;
import com.cyviro.count_it.effect.CoinEffect;

final class AddChapterTask implements Runnable {

    final PlayScene scene;
    final SlotView slot;

    AddChapterTask(PlayScene scene, SlotView slot) {
        this.scene = scene;
        this.slot = slot;
    }

    @Override
    public final void run() {
        scene.effectLayer.a((f_2) CoinEffect.spawnFromPayout(slot));
        scene.app.getSoundEngine().playSound(2);
    }
};
