/*
 * Yes/No confirmation popup shown over a PlayScene. The constructor calls d(false) and af.g(166),
 * and setup wires YesButtonListener and NoButtonListener to btnYes and btnNo. The i and k methods
 * move it between a point above the top edge and a resting height.
 */
package com.cyviro.count_it.scene;

import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.game.PlayScene;

public class ConfirmDialog extends BaseScreen {
    /**
     * Must be set before i or k runs, because both read its adOffset.
     */
    public PlayScene playScene;

    public ConfirmDialog() {
        super();
        this.d(false);
        this.af.g(166);
    }

    @Override
    public final void a(com.funzio.pure2D.l.s manager) {
        super.a(manager);
        ((com.funzio.pure2D.l.b)this.a("btnYes")).a(new YesButtonListener(this));
        ((com.funzio.pure2D.l.b)this.a("btnNo")).a(new NoButtonListener(this));
    }

    // Slides the dialog down from above the top edge.
    @Override
    public final void i(boolean fromTop) {
        if(this.x == null) {
            return;
        }

        float centerX = this.x.k().x * 0.5f;
        // The resting height is the larger of the ad offset and 75 design units scaled to the
        // screen. For example, an offset of 100 with scale 1.5 gives max(100, 112.5) = 112.5, so
        // the dialog rests no higher than the ad offset.
        float targetY = Math.max(this.playScene.adOffset, 75f * AppConstants.screenToDesignScale);
        this.af.b(centerX, -this.m(), centerX, targetY);
    }

    // Slides the dialog back up above the top edge.
    @Override
    public final void k(boolean fromTop) {
        if(this.x == null) {
            return;
        }

        float centerX = this.x.k().x * 0.5f;
        float targetY = Math.max(this.playScene.adOffset, 75f * AppConstants.screenToDesignScale);
        // This is the reverse of i: the motion starts at the same resting height and ends at -m().
        this.af.b(centerX, targetY, centerX, -this.m());
    }
}
