/*
 * Shows a Reward's sprite over a square frame, both SIZE wide, and drives the sprite with
 * animator, which reports its progress back to this view. setItem loads the sprite from the
 * reward's kind name and calls animator.f(), or hides the image when given null. setState calls
 * animator.f() for state 0, or animator.b() and c(1.0f) for any other value.
 */
package com.cyviro.count_it.effect;

import com.funzio.pure2D.l.s;
import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.assets.Paths;
import com.cyviro.count_it.model.Reward;
import com.cyviro.count_it.game.GameAssetLoader;

public class CoinItemView extends com.funzio.pure2D.c.c implements com.funzio.pure2D.a.c {

    /**
     * Scales with the screen: at screenScale 1.5 it is 150.
     */
    public final static float SIZE = 100f * AppConstants.screenScale;

    public Reward item;
    public com.funzio.pure2D.i.d frame;
    private com.funzio.pure2D.i.f image;
    private com.funzio.pure2D.a.q animator;

    private int state = 0;

    public CoinItemView() {
        super();

        // sticker frame
        frame = new com.funzio.pure2D.i.d();
        frame.a(new com.funzio.pure2D.f.a_2(0));
        frame.e(SIZE, SIZE);
        frame.i();
        frame.c(true);
        a(frame);

        // item image
        image = new com.funzio.pure2D.i.f();
        image.i();
        image.e(SIZE, SIZE);
        image.I();
        image.Z = false;
        image.b(false);
        a(image);

        // animator
        animator = new com.funzio.pure2D.a.q(AppConstants.overshootInterpolator);
        animator.g(500);
        animator.a((com.funzio.pure2D.a.c) this);

        image.a(animator);
    }

    public final CoinItemView setItem(Reward item) {
        this.item = item;

        if (item != null) {
            image.b(true);

            final GameAssetLoader assets = (GameAssetLoader) s.a().e;
            image.a(assets.getSprite(Paths.pngName(item.item.getKindName())));

            animator.f();

        } else {
            image.b(false);
        }

        return this;
    }

    /**
     * Only 0 is treated specially; every other number takes the same branch.
     */
    public final CoinItemView setState(int state) {
        this.state = state;
        if (this.state == 0) {
            animator.f();
        } else {
            animator.b();
            c(1.0f);
        }

        return this;
    }

    @Override
    public final void a(com.funzio.pure2D.a.b source) {

    }

    @Override
    public final void a(com.funzio.pure2D.a.b source, float progress) {
        // Acts only for this view's own animator and only when the parent w is a container. It
        // then calls e(this) on the parent on each progress report above 0.8, not just once.
        if (source == animator && w instanceof com.funzio.pure2D.c.c) {
            if (progress > 0.8f) {
                ((com.funzio.pure2D.c.c) w).e(this);
            }
        }
    }

}
