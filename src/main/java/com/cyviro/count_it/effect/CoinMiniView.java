/*
 * Shows a small sparkling coin near the lower right corner and moves it with two tweens. Releasing
 * a press on the coin posts CoinMiniShowTask, which calls b() on slideIn, sends slideOut toward
 * the screen centre and plays sound 5. When slideOut reports back, CoinMiniHideTask is posted to
 * hide the view and call listener.onHidden(). setShown(true) calls d(0) on slideIn, and
 * setShown(false) calls b().
 */
package com.cyviro.count_it.effect;

import com.funzio.pure2D.l.s;
import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.assets.Paths;

public class CoinMiniView extends com.funzio.pure2D.c.c implements com.funzio.pure2D.a.c {

    /**
     * Package-private so that CoinMiniShowTask can reach both tweens through the view.
     */
    com.funzio.pure2D.a.i slideIn;
    com.funzio.pure2D.a.i slideOut;

    private final SparkleEffect sparkle;
    private com.funzio.pure2D.i.f coin;

    public CoinMiniCallback listener;

    public CoinMiniView() {
        // sparkles
        sparkle = new SparkleEffect();
        sparkle.a(AppConstants.colorAmber);
        a(sparkle);

        // coin
        coin = new com.funzio.pure2D.i.f();
        coin.i();
        coin.a(com.funzio.pure2D.f.a.b.g);
        coin.a(s.a().e.b(Paths.itemAsset("coin_mini")));
        coin.c(true);
        coin.a(new CoinMiniListener(this));
        a(coin);

        // slide in
        slideIn = new com.funzio.pure2D.a.i(AppConstants.accelerateDecelerateInterpolator);
        slideIn.g(300);
        // Both x arguments are scaledWidth minus 100 scaled units, and the y arguments differ by
        // 20 scaled units. With a 1080 by 1920 scaled screen at screenScale 1, they are 980, 1820,
        // 980 and 1840.
        slideIn.a(AppConstants.scaledWidth - 100f * AppConstants.screenScale, AppConstants.scaledHeight - 100f * AppConstants.screenScale, AppConstants.scaledWidth - 100f * AppConstants.screenScale, AppConstants.scaledHeight - 80f * AppConstants.screenScale);
        slideIn.h(2);
        slideIn.i(-1);
        a((com.funzio.pure2D.a.h) slideIn);

        //slide out
        slideOut = new com.funzio.pure2D.a.i(AppConstants.decelerateInterpolator);
        slideOut.g(300);
        slideOut.a((com.funzio.pure2D.a.c) this);
        a((com.funzio.pure2D.a.h) slideOut);
    }

    public final void setShown(boolean shown) {
        if (shown) {
            b(true);
            a_(true);
            slideIn.d(0);
        } else {
            b(false);
            a_(false);
            slideIn.b();
        }
    }

    @Override
    public final void a(com.funzio.pure2D.a.b source) {
        if (source == slideOut) {
            a(new CoinMiniHideTask(this));
        }
    }

    @Override
    public final void a(com.funzio.pure2D.a.b source, float value) {

    }
}
