/*
 * Draws one Tile and passes touches on it to its LevelBoard. The constructor stacks five children
 * in a fixed order. bindTile chooses which of them get b(true) for the tile's kind and links the
 * tile back through owner. landTile stores the tile's moveState and sets colours, glow and sounds
 * through updateVisuals. On each frame the a_ override turns a numbered tile that the board's
 * progress has reached into a coin and adjusts dimming. landTile and celebrate both read tile with
 * no null check, so a tile must be bound before either is called.
 */
package com.cyviro.count_it.board;

import android.graphics.PointF;

import com.funzio.pure2D.l.s;
import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.CountItApplication;
import com.cyviro.count_it.assets.Paths;
import com.cyviro.count_it.model.Theme;
import com.cyviro.count_it.effect.SparkleEffect;
import com.cyviro.count_it.game.GameAssetLoader;
import com.cyviro.count_it.game.PlayScene;

import java.util.ArrayList;

public final class SlotView extends com.funzio.pure2D.c.c {

    public final static com.funzio.pure2D.f.a_2 COLOR_RED = new com.funzio.pure2D.f.a_2(0xffff0000);
    public final static com.funzio.pure2D.f.a_2 COLOR_GREEN = new com.funzio.pure2D.f.a_2(0xff64dd17);

    protected final CountItApplication app = CountItApplication.getInstance();
    protected final GameAssetLoader assets = (GameAssetLoader) s.a().e;

    protected final com.funzio.pure2D.i.f background;
    protected final GlowSprite glow;
    protected final SparkleEffect sparkle;
    protected final SparkBurst sparks;
    protected final com.funzio.pure2D.k.d valueLabel;

    protected PlayScene gameUi;

    /**
     * Column of the bound tile. replay sets it to -1 for a moment so that bindTile sees a change.
     */
    protected int tileIndex;
    protected Tile tile;

    public final com.funzio.pure2D.i.f getSparks() {
        return sparks;
    }

    public SlotView() {
        e(AppConstants.itemWidth, AppConstants.itemSize);
        H = true;
        c(false);

        background = new com.funzio.pure2D.i.f();
        background.I();
        background.a(assets.getSprite(Paths.pngName("square")));
        background.b(g);
        background.a_(false);
        a(background);

        glow = new GlowSprite();
        glow.a(assets.getSprite(Paths.pngName("square_2")));
        a(glow);

        sparkle = new SparkleEffect();
        sparkle.I();
        sparkle.a(assets.getSprite(Paths.pngName("sparkle")));
        sparkle.i();
        sparkle.a(g.x * 0.5f, g.y * 0.5f);
        sparkle.a(com.funzio.pure2D.f.a.b.a);
        a(sparkle);

        // setup label
        valueLabel = new com.funzio.pure2D.k.d();
        valueLabel.a(com.funzio.pure2D.f.a.b.g);
        valueLabel.i();
        valueLabel.a(sparkle.d());
        valueLabel.a(assets.a("font_grid"));
        a(valueLabel);

        sparks = new SparkBurst();
        a(sparks);
    }

    public final boolean bindTile(int columnIndex, Tile newTile) {
        boolean bound = false;
        // Binding the same tile to the same column again does nothing and returns false. True
        // comes back only when a non-empty tile was actually rebound.
        if (tileIndex != columnIndex || tile != newTile) {
            tileIndex = columnIndex;
            tile = newTile;
            if (tile != null) {
                tile.owner = this;
                gameUi = tile.board.gameUi;
            } else {
                gameUi = null;
            }

            if (tile != null && tile.isEmpty() == false) {
                b(true);

                // Every child first gets b(false), so nothing from the previously bound tile stays
                // on. The branches below then switch on only what this kind needs.
                background.b(false);
                valueLabel.b(false);
                sparks.b(false);
                sparkle.b(false);
                sparkle.a_(false);

                if (tile.hasValue()) {
                    background.b(true);

                    // A go tile (0) shows its image and calls burstEmitter.d(0). Any other number
                    // shows its digits, because getKindName returns String.valueOf for values
                    // above 0; for example, 7 gives "7".
                    if (tile.isGo()) {
                        sparks.b(true);
                        sparks.a(assets.getSprite(tile.getImageName()));
                        sparks.burstEmitter.d(0);
                    } else {
                        valueLabel.b(true);
                        valueLabel.a(tile.getKindName());
                        valueLabel.E();
                    }

                    if (tile.isMarked()) {
                        sparkle.b(true);
                        sparkle.a(background.o());
                        sparkle.a_(true);
                    }
                } else {
                    // Powerups (values below -1) get only the background and the image in sparks.
                    // Unlike go, no burstEmitter call is made here.
                    if (tile.isPowerup()) {
                        background.b(true);
                        sparks.b(true);
                        sparks.a(assets.getSprite(tile.getImageName()));
                    }
                }

                // Passing false applies the visuals for the stored moveState without sounds or the
                // wrong-tile callback.
                landTile(tile.moveState, false);

                a_(0);
                bound = true;
            } else {
                b(false);
            }
        }

        return bound;
    }

    protected final void replay(int delay) {
        // re-bind to do the pop effect
        int index = tileIndex;
        // -1 differs from every column 0 to 3, so the rebind below always passes bindTile's change
        // check and runs its setup again.
        tileIndex = -1;
        bindTile(index, tile);

        if (tile != null) {
            sparks.burstAt(delay, 1);
        }
    }

    /**
     * Stores moveState before any check, since isLocked and isSelected read it. Sounds play only
     * when withSound is true. Selected powerup, go or marked tiles give 5 and other selected tiles
     * give 4. A locked tile that is not selected gives 3 and calls vibrateIfEnabled.
     */
    protected final void landTile(int moveState, boolean withSound) {
        // moveState 1 means selected and any non-zero value means locked, so a selected tile is
        // always locked.
        tile.moveState = moveState;
        if (tile.isLocked()) {
            updateVisuals(true, false, withSound);

            if (withSound) {
                // check if it's selected
                if (tile.isSelected()) {
                    if (tile.isPowerup() || tile.isGo() || tile.isMarked()) {
                        app.getSoundEngine().playSound(5);
                        if (tile.isPowerup()) {
                            sparks.a(assets.getSprite(tile.getImageName()));
                            sparks.burstAt(0, 4);
                        }
                    } else {
                        app.getSoundEngine().playSound(4);
                    }
                } else {
                    app.getSoundEngine().playSound(3);
                    app.vibrateIfEnabled();
                }
            }
        } else {
            updateVisuals(false, false, withSound);
        }
    }

    private void valueReached() {
        // value reached and tile not moving
        if (tile != null && tile.hasValue() && !tile.isLocked() && tile.value <= tile.board.progress) {
            boolean supercoin = tile.board.combo >= 50;
            tile.setCoinKind(supercoin);
            replay(0);
            if (supercoin) {
                app.getSoundEngine().playSound(5);
            }
        }
    }

    @Override
    protected final void a_(int deltaTime) {
        valueReached();

        // gameUi is read only when tile is non-null; bindTile sets gameUi together with tile.
        final boolean idleDim = tile != null && gameUi.isIdle() && tile.isGo() == false;
        final boolean tutoHighlight = tile != null && gameUi.isTutorial() && tile.isReachable(tile.board.progress);
        if (idleDim || tutoHighlight) {
            f(idleDim ? 0.5f : 0.3f);
            valueLabel.a(com.funzio.pure2D.f.a.b.e);
        } else {
            if (z < 1.0f) {
                f(1.0f);
                valueLabel.a(com.funzio.pure2D.f.a.b.g);
            }
        }

        super.a_(deltaTime);
    }

    private void updateVisuals(final boolean pop, final boolean replay, final boolean withSound) {
        final Theme t = app.currentMode.getStyle();

        if (pop) {
            // A selected tile takes the theme's secondary colour and a locked tile that is not
            // selected takes the alert colour. celebrate passes replay, which forces COLOR_GREEN
            // instead.
            final boolean correct = tile.isSelected();
            if (replay) {
                background.a(COLOR_GREEN);
            } else {
                background.a(correct ? t.secondary : t.alert);
            }

            sparks.a(correct ? com.funzio.pure2D.f.a.b.a : com.funzio.pure2D.f.a.b.g);
            sparks.burstEmitter.c();
            sparks.flashEmitter.c();

            // Glow is used only for tiles with a value of 0 or above, and it takes background.o().
            if (tile.hasValue()) {
                glow.a(background.o());
                glow.highlight(true, withSound);
            }
        } else {
            sparks.a(com.funzio.pure2D.f.a.b.g);
            // Unlocked cells use primary when they hold a number and shadow otherwise. The glow
            // gets highlight(false).
            if (tile.hasValue()) {
                background.a(t.primary);
            } else {
                background.a(t.shadow);
            }
            glow.highlight(false, withSound);
        }
    }

    public final Tile getTile() {
        return tile;
    }

    public final void celebrate() {
        // updateVisuals plays no sound itself, so sound 4 is played here.
        updateVisuals(true, true, true);
        app.getSoundEngine().playSound(4);
    }

    @Override
    public final boolean a(int touchID) {
        // Locked tiles ignore touches. Otherwise, the first board touch point that passes
        // I.contains calls onPieceTouched once, and the superclass result is returned either way.
        if (tile != null && !tile.isLocked()) {
            ArrayList<PointF> touchPoints = tile.board.touchPoints;
            int size = touchPoints.size();
            for (int i = 0; i < size; i++) {
                PointF point = touchPoints.get(i);
                if (I.contains(point.x, point.y)) {
                    tile.board.onPieceTouched(this);
                    break;
                }
            }
        }

        return super.a(touchID);
    }
}
