/*
 * Creates and recycles the small sprite effects that travel from a pay point toward the bottom
 * centre of the screen. spawn chooses by tile: special tiles get a fresh TimedEffect with its own
 * colour, duration and sound, and other tiles reuse a CoinEffect from the static POOL when one is
 * available. When a(source) is reached and callbackEnabled is set, an EffectStarter is posted to
 * call u(). B() returns recyclable instances to POOL, so a plain coin cycles from POOL through
 * spawn and back.
 */
package com.cyviro.count_it.effect;

import android.graphics.PointF;

import com.funzio.pure2D.l.s;
import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.CountItApplication;
import com.cyviro.count_it.board.SlotView;
import com.cyviro.count_it.board.Tile;
import com.cyviro.count_it.assets.Paths;
import com.cyviro.count_it.game.GameAssetLoader;

public class CoinEffect extends com.funzio.pure2D.c.c implements com.funzio.pure2D.a.c, com.funzio.pure2D.n.e {

    /**
     * Shared by every CoinEffect. B() adds an instance back only while recyclable is still true,
     * and TimedEffect clears that flag, so timed effects never come from here.
     */
    private static final com.funzio.pure2D.n.a_2<CoinEffect> POOL = new com.funzio.pure2D.n.a_2<>(50);
    protected static final CountItApplication app = CountItApplication.getInstance();

    protected final com.funzio.pure2D.a.i tween;
    protected final com.funzio.pure2D.i.f image;

    /**
     * When false, B() leaves the instance out of POOL. TimedEffect clears it because it holds a
     * sound stream.
     */
    protected boolean recyclable = true;
    /**
     * Gates the EffectStarter in a(source). TimedEffect starts with it off, and finish() turns it
     * back on.
     */
    protected boolean callbackEnabled = true;

    public CoinEffect() {
        super();

        tween = new com.funzio.pure2D.a.i(AppConstants.decelerateInterpolator);
        a((com.funzio.pure2D.a.h) tween);
        a();

        image = new com.funzio.pure2D.i.f();
        image.I();
        image.i();
        image.a(com.funzio.pure2D.f.a.b.g);
        a(image);
    }

    @Override
    public final void a(final Object... params) {
        // reset state
        b(true);

        tween.a(AppConstants.decelerateInterpolator);
        tween.g(300);
        tween.a((com.funzio.pure2D.a.c) this);
    }

    public void setBounds(float fromX, float fromY, float toX, float toY) {
        tween.b(fromX, fromY, toX, toY);
    }

    @Override
    public final void b(float x, float y) {
        tween.b(x, y);
    }

    /**
     * u() does not run here but later, inside the posted EffectStarter, and only when
     * callbackEnabled is true.
     */
    @Override
    public void a(com.funzio.pure2D.a.b source) {
        if (callbackEnabled) {
            a(new EffectStarter(this));
        }
    }

    @Override
    public final void a(com.funzio.pure2D.a.b event, float progress) {

    }

    /**
     * Pooling happens after the superclass call, and only when recyclable is still true.
     */
    @Override
    public void B() {
        super.B();

        if (recyclable) {
            POOL.a(this);
        }
    }

    public static CoinEffect spawnFromPayout(SlotView slot) {
        return spawn(slot.getTile(), slot.getSparks().v());
    }

    public static CoinEffect spawnFromItem(CoinItemView view) {
        return spawn(view.item.item, view.v());
    }

    /**
     * The tile checks run in order and the first match wins, so a tile that matches several flags
     * takes the earliest branch. Any special tile that matches none of them falls back to gray,
     * 5000 ms and sound 8.
     */
    private static CoinEffect spawn(Tile tile, PointF payPoint) {
        CoinEffect effect;

        // The loader behind s.a().e must be a GameAssetLoader, or this cast throws
        // ClassCastException.
        final GameAssetLoader assets = (GameAssetLoader) s.a().e;
        final float fromY;
        if (tile.isSpecialEffect()) {
            final com.funzio.pure2D.f.a_2 color;
            final int durationMs;
            final int soundId;
            if (tile.isStar()) {
                color = AppConstants.colorAmber;
                durationMs = 5000;
                soundId = 11;

            } else if (tile.isSuperStar()) {
                color = AppConstants.colorRed;
                durationMs = 10000;
                soundId = 11;

            } else if (tile.isStop()) {
                color = AppConstants.colorRed;
                durationMs = 5000;
                soundId = 8;

            } else if (tile.isSlow()) {
                color = AppConstants.colorOrange;
                durationMs = 5000;
                soundId = 8;

            } else {
                color = AppConstants.colorGray;
                durationMs = 5000;
                soundId = 8;
            }

            effect = new TimedEffect(durationMs, color, soundId);
            effect.image.a(assets.getSprite(tile.getAltName()));
            fromY = -80f;

        } else {
            // A null from POOL.a() means nothing is available, so a new CoinEffect is built. A
            // reused instance gets a() before its sprite and bounds are replaced.
            effect = POOL.a();
            if (effect == null) {
                effect = new CoinEffect();

            } else {
                effect.a();
            }

            effect.image.a(assets.getSprite(Paths.miniPngName(tile.isMagic() ? "magic" : "coin")));
            fromY = 80f;
        }

        // The end point is horizontally centred, and fromY shifts its y by 80 scaled units. With
        // scaledHeight 1920 and screenScale 2, a coin ends at y 2080 and a special tile at y 1760.
        effect.setBounds(payPoint.x, payPoint.y, AppConstants.halfScaledWidth, AppConstants.scaledHeight + fromY * AppConstants.screenScale);

        return effect;
    }
}
