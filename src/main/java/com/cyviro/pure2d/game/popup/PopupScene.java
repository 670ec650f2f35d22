/*
 * A popup scene that lives on a StageScene's pageManager and receives its stage through a(m_2).
 * i(boolean) centres it on the stage and passes af.b a start at the top or bottom. k(boolean)
 * passes a start at e_3. h, j and J switch immersive mode when enableImmersive was called and the
 * stage is a StageScene. Touches the base class leaves unhandled reach a(), which posts a
 * PopupCloser when the stage point lies outside I.
 */
package com.cyviro.pure2d.game.popup;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.funzio.pure2D.l.e;
import com.funzio.pure2D.l.n;
import com.funzio.pure2D.m_2;
import com.cyviro.pure2d.game.scene.StageScene;

public class PopupScene extends e implements n {

    private m_2 stage;

    protected boolean immersive = false;
    /**
     * i() rewrites centerX and centerY on every call.
     */
    public float centerX, centerY;

    public PopupScene() {
        H();
        d(true);
        i();

        af.g(333);
    }

    /**
     * Returns this so it can be chained, as in new PopupScene().enableImmersive().
     */
    public final PopupScene enableImmersive() {
        immersive = true;
        return this;
    }

    /**
     * Acts only when pageManager.a() returns this popup. Returns false before a stage is attached
     * or when another scene is returned.
     */
    public boolean dismiss() {
        boolean dismissed = false;

        if (stage != null) {
            if (((StageScene) stage).pageManager.a() == this) {
                ((StageScene) stage).pageManager.c();
                dismissed = true;
            }
        }

        return dismissed;
    }

    /**
     * Because dismissal goes through a runnable, the boolean result of dismiss does not reach the
     * caller.
     */
    public final void requestDismiss() {
        a(new PopupDismisser(this));
    }

    /**
     * L() runs whether or not dismiss returned true.
     */
    public final void closePopup() {
        dismiss();
        L();
    }

    @Override
    public boolean a(MotionEvent event) {
        // The result is true only when the base class handled the event. It stays false even after
        // a down event is handled below.
        boolean handled = true;

        if (super.a(event) == false) {
            handled = false;

            if (stage != null) {
                int action = event.getActionMasked();
                if (action == MotionEvent.ACTION_DOWN
                        || action == MotionEvent.ACTION_POINTER_DOWN) {

                    a();

                } else if (action == MotionEvent.ACTION_UP
                        || action == MotionEvent.ACTION_POINTER_UP) {

                    PointF localPoint = stage.n();
                    I.contains(localPoint.x, localPoint.y);
                }
            }
        }

        return handled;
    }

    @Override
    public void h(boolean animating) {
        super.h(animating);

        // The stage field is an m_2, and only a StageScene offers setImmersiveMode, so the type is
        // checked first.
        if (immersive && stage instanceof StageScene) {
            ((StageScene) stage).setImmersiveMode(true);
        }

    }

    @Override
    public void j(boolean animating) {
        super.j(animating);

        if (immersive && stage instanceof StageScene) {
            ((StageScene) stage).setImmersiveMode(false);
        }

    }

    @Override
    public final void a() {
        // Does nothing unless aj is true. When it is, stage must already be set, because stage.n()
        // is dereferenced.
        if (aj) {
            PointF localPoint = stage.n();
            if (!I.contains(localPoint.x, localPoint.y)) {
                a(new PopupCloser(this));
            }
        }
    }

    @Override
    public void i(boolean positive) {
        // place the popup at the center of the stage view //
        centerX = stage.k().x * 0.5f;
        // The centre is half of stage.k(): for a size of 720 by 1280, centerX is 360 and centerY
        // is 640.
        centerY = stage.k().y * 0.5f;

        af.b();

        if (positive) {
            // With that example, positive passes (360, 0) and otherwise (360, 1280), both ending
            // at (360, 640).
            af.b(centerX, 0, centerX, centerY);
        } else {
            af.b(centerX, stage.k().y, centerX, centerY);
        }
    }

    @Override
    public void k(boolean positive) {
        af.b();

        if (positive) {
            // Both branches keep x at e_3.x and start at e_3. positive ends at the stage height,
            // otherwise at -g.y.
            af.b(e_3.x, e_3.y, e_3.x, stage.k().y);
        } else {
            af.b(e_3.x, e_3.y, e_3.x, -g.y);
        }
    }

    @Override
    public void J() {
        super.J();

        if (immersive && stage instanceof StageScene) {
            ((StageScene) stage).setImmersiveMode(true);
        }
    }

    @Override
    public final void a(final m_2 stage) {
        super.a(stage);
        // super.a runs first. The field is then cached for dismiss, touch handling and the i and k
        // hooks.
        this.stage = stage;
    }

    /**
     * The flag passed here is ignored.
     */
    @Override
    public final void a(final boolean fullScreenTrigger) {
    }

}
