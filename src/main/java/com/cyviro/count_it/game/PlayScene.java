/*
 * Runs one play page, and a(loader) must run first because it assigns the grid, labels, sparkles,
 * hand tutorial, timer and every dialog that the other methods use. showLevel loads a level into
 * the grid, fills the intro dialog and hands it to az.a; that dialog's close listener then picks
 * between the tutorial dialog and the delayed inventory tab switch. An int state (0 idle, 1
 * playing, 4 paused), changed with side effects by setState, gates the combo window, the back
 * handling in K and the delayed inventory task. A timed combo window, refreshed by
 * updateComboWindow, flips two touch-following sparkle emitters between a calm and an intense look
 * in a(int). Game-over and level-clear results go to their dialogs, and the score is added to the
 * main page's coins.
 */
package com.cyviro.count_it.game;

import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import com.funzio.pure2D.d.a.b;
import com.funzio.pure2D.f_2;
import com.funzio.pure2D.k.d;
import com.funzio.pure2D.l.s;
import com.funzio.pure2D.m.c;
import com.funzio.pure2D.m_2;
import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.R;
import com.cyviro.count_it.board.LevelBoard;
import com.cyviro.count_it.board.SlotView;
import com.cyviro.count_it.effect.CoinEffect;
import com.cyviro.count_it.effect.CoinItemView;
import com.cyviro.count_it.effect.HandTutorialView;
import com.cyviro.count_it.effect.TimerEffect;
import com.cyviro.count_it.effects.EffectHolder;
import com.cyviro.count_it.scene.Callback;
import com.cyviro.count_it.scene.ChapterInfoDialog;
import com.cyviro.count_it.scene.ConfirmDialog;
import com.cyviro.count_it.scene.GameHud;
import com.cyviro.count_it.scene.LevelClearedDialog;
import com.cyviro.count_it.scene.MessagePanel;
import com.cyviro.count_it.scene.RateDialog;
import com.cyviro.count_it.scene.ShopScreen;
import com.cyviro.count_it.scene.TutorialDialog;
import com.cyviro.count_it.model.Level;
import com.cyviro.count_it.modes.GameMode;
import com.cyviro.count_it.screen.GameScreen;

import java.util.List;

public final class PlayScene extends CountItScene implements Callback {
    /**
     * Sparkle colors: yellow and orange give the calm look, red and highlight the combo look.
     */
    public static final com.funzio.pure2D.f.a_2 colorYellow = new com.funzio.pure2D.f.a_2(-154);
    public static final com.funzio.pure2D.f.a_2 colorOrange = new com.funzio.pure2D.f.a_2(16759603);
    public static final com.funzio.pure2D.f.a_2 colorRed = new com.funzio.pure2D.f.a_2(-65536);
    /**
     * Alias of colorOrange, paired with red for the combo look.
     */
    public static final com.funzio.pure2D.f.a_2 colorHighlight = colorOrange;
    /**
     * Read by isIdle (0), isPlaying (1) and isPaused (4); writing the field directly skips the
     * side effects that setState applies.
     */
    public int state;
    public float adOffset;
    private d numberLabel;
    private com.funzio.pure2D.a.z numberAnimation;
    private d comboLabel;
    private com.funzio.pure2D.a.z comboAnimation;
    /**
     * True while the sparkles wear the combo look; a(int) changes the emitters only when this flag
     * flips, so their settings are rewritten once per change.
     */
    private boolean comboActive;
    /**
     * Two emitters indexed by touch pointer id; the touch handler ignores pointer ids of 2 or
     * more.
     */
    private b[] sparkles;
    /**
     * Together with comboWindowMs this defines the combo window, which stays open while no more
     * than comboWindowMs have elapsed since this time.
     */
    private long lastTapTime;
    private int comboWindowMs;
    /**
     * Set by a down event that no child handled and cleared by any event a child handles; move
     * events steer sparkles only while it is set.
     */
    private boolean dragging;
    private GameHud gameOverDialog;
    private ChapterInfoDialog levelIntroDialog;
    MessagePanel generalIntroDialog;
    ShopScreen inventoryDialog;
    private LevelClearedDialog levelClearDialog;
    private RateDialog reviewDialog;
    /**
     * Cleared when play enters state 1 and set when an inventory item is applied; passed on to the
     * level-clear dialog.
     */
    private boolean itemUsed;
    public EffectHolder effects;
    private c particleSystem;
    HandTutorialView handTutorial;
    TutorialDialog tutorialDialog;
    ConfirmDialog exitDialog;
    com.funzio.pure2D.c.c effectLayer;
    private TimerEffect timerEffect;
    LevelBoard grid;
    GameMode gameMode;
    Level currentLevel;
    /**
     * One-shot flag that startGame and playNextLevel both consume.
     */
    boolean skipNextAction;

    /**
     * Only plain fields are set here; the views and dialogs exist only after a(loader) has run.
     */
    public PlayScene() {
        this.state = 0;
        this.comboActive = false;
        this.sparkles = new b[2];
        this.dragging = false;
        this.itemUsed = false;
    }

    /**
     * With a null level the intro dialog keeps whatever texts it already had, but it is still
     * handed to az.a.
     */
    final void showLevel(final Level currentLevel) {
        this.currentLevel = currentLevel;
        this.grid.loadLevel(currentLevel, -1L);
        this.grid.h(0.0f, 0.0f);
        levelIntroDialog.level = currentLevel;
        if (currentLevel != null) {
            levelIntroDialog.textChapter.a(currentLevel.chapter.title);
            levelIntroDialog.textLabel.a(AppConstants.resources.getString(R.string.level, currentLevel.number));
            levelIntroDialog.textNumber.a(String.valueOf(currentLevel.destination));
            String hint;
            // Levels without their own description show a random hint
            if (currentLevel.description.isEmpty()) {
                final String[] stringArray = AppConstants.resources.getStringArray(R.array.hints);
                hint = stringArray[AppConstants.random.nextInt(stringArray.length)];
            }
            else {
                hint = AppConstants.getStringByName(currentLevel.description);
            }
            levelIntroDialog.textHint.a(hint);
        }
        this.az.a(this.levelIntroDialog);
        // On a free level the hand starts at the first point of the grid's path, and the animator
        // is restarted on that path. Its g() value is truncated to int before doubling, e.g. 123.7
        // becomes 123 and then 246, and that result is passed back to g(int).
        if (this.currentLevel != null && this.currentLevel.isFree()) {
            final List<PointF> path = this.grid.buildPath();
            this.handTutorial.b(true);
            this.handTutorial.a_(true);
            // buildPath must return at least one point, or get(0) throws.
            this.handTutorial.hand.a(path.get(0));
            this.handTutorial.pulseAnimator.b();
            this.handTutorial.pulseAnimator.a(path);
            final float length = this.handTutorial.pulseAnimator.g();
            this.handTutorial.pulseAnimator.g((int)length * 2);
            this.handTutorial.pulseAnimator.d(0);
            this.handTutorial.particles.c(this.handTutorial.pulseAnimator.f()[0]);
        }
        // Passes true to inventoryDialog.b only when the game mode supports continue and the level
        // is paid; null and free levels pass false.
        this.inventoryDialog.b(this.gameMode.supportsContinue() && currentLevel != null && currentLevel.isPaid());
    }

    @Override
    public final void h(final boolean flag) {
        super.h(flag);
        this.grid.h(0.0f, 0.0f);
        this.app.getAnalytics().trackScreen(this.gameMode.getDisplayTitle(this.currentLevel));
    }

    @Override
    public final void j(final boolean flag) {
        super.j(flag);
        this.grid.aw.b();
        this.scheduleStateUpdate();
        this.timerEffect.finish();
        this.handTutorial.hide();
    }

    /**
     * The field is stored first, so the branches and everything they call already see the new
     * state. Entering 1 clears itemUsed, lays out the timer in time-attack mode, moves an
     * inventory dialog whose c() is true to tab 3 and hides the hand. Entering 4 finishes the
     * timer in time-attack mode, and entering 0 moves the inventory dialog to tab 1. Any other
     * value is only stored.
     */
    public final void setState(final int state) {
        this.state = state;
        if (state == 1) {
            this.itemUsed = false;
            if (this.gameMode.isTimeAttack()) {
                this.timerEffect.layout();
            }
            if (this.inventoryDialog.c()) {
                this.inventoryDialog.setTab(3);
            }
            this.handTutorial.hide();
        }
        else if (this.state == 4) {
            if (this.gameMode.isTimeAttack()) {
                this.timerEffect.finish();
            }
        }
        else if (this.state == 0) {
            if (this.inventoryDialog.c()) {
                this.inventoryDialog.setTab(1);
            }
        }
    }

    public final boolean isIdle() {
        return this.state == 0;
    }

    public final boolean isPlaying() {
        return this.state == 1;
    }

    public final boolean isPaused() {
        return this.state == 4;
    }

    /**
     * True on a free level, the ones that show the hand tutorial.
     */
    public final boolean isTutorial() {
        return this.currentLevel != null && this.currentLevel.isFree();
    }

    public final void startNewGame() {
        this.startGame(-1L);
    }

    final void startGame(final long seed) {
        if (!this.gameMode.isTimeAttack()) {
            this.timerEffect.b(false);
        }
        long roundSeed;
        // A negative seed picks a random round
        if (seed < 0L) {
            // Random seeds fall in 0 to 999998; a seed of 0 or more is passed to startRound
            // unchanged.
            roundSeed = grid.random.nextInt(999999);
        }
        else {
            roundSeed = seed;
        }
        grid.startRound(roundSeed);
        ((GameScreen) this.ak.soundEngine).playSound(1);
        // A set skipNextAction suppresses the remove-ads dialog once and is then cleared.
        if (this.skipNextAction) {
            this.skipNextAction = false;
            return;
        }
        ((GameScene) this.az).showRemoveAdsDialog();
    }

    public final void playNextLevel() {
        // Moves on to the level after the current one; with none left the page manager handles it
        // instead.
        final Level nextLevel = AppConstants.getNextLevel(this.currentLevel);
        if (nextLevel != null) {
            this.showLevel(nextLevel);
            // Tracking runs after showLevel so the title is built from the level that showLevel
            // just stored.
            this.app.getAnalytics().trackScreen(this.gameMode.getDisplayTitle(this.currentLevel));
        }
        else {
            ((GameScene)this.az).pageManager.c();
        }
        ((GameScreen) this.ak.soundEngine).playSound(1);
        if (this.skipNextAction) {
            this.skipNextAction = false;
            return;
        }
        ((GameScene) this.az).showRemoveAdsDialog();
    }

    @Override
    public final void a(final s loader) {
        super.a(loader);
        // The grid gets this scene as its gameUi right after it is looked up, before any other
        // child is built.
        this.grid = (LevelBoard)this.a("grid");
        this.grid.gameUi = this;
        this.numberLabel = (d)this.a("txtNumber");
        this.numberAnimation = (com.funzio.pure2D.a.z)this.numberLabel.r();
        this.comboLabel = (d)this.a("txtCombo");
        this.comboAnimation = (com.funzio.pure2D.a.z)this.comboLabel.r();
        (this.particleSystem = new c()).a(com.funzio.pure2D.f.a.b.a);
        this.a(this.particleSystem);
        // Both emitters start in the calm look, spread 30 scaled and 1 scaled with yellow and
        // orange, which is the same look that a(int) restores when a combo ends.
        for (int i = 0; i < this.sparkles.length; ++i) {
            (this.sparkles[i] = new b()).b(20);
            this.sparkles[i].h(0.9f);
            this.sparkles[i].g(10.0f * AppConstants.screenScale);
            this.sparkles[i].j(30.0f * AppConstants.screenScale, AppConstants.screenScale);
            this.sparkles[i].a(new com.funzio.pure2D.f.a_2[] { colorYellow, colorOrange });
            this.particleSystem.a(this.sparkles[i]);
        }
        (this.handTutorial = new HandTutorialView()).hide();
        this.a((f_2)this.handTutorial);
        (this.inventoryDialog = (ShopScreen)loader.a(R.xml.pui_dialog_inventory)).playScene = this;
        this.inventoryDialog.equipCallback = this;
        this.inventoryDialog.setTab(1);
        this.a((f_2)this.inventoryDialog);
        this.a((f_2)(this.effectLayer = new com.funzio.pure2D.c.c()));
        (this.timerEffect = new TimerEffect()).b(false);
        // When the timer effect finishes, GameGridListener starts a new grid turn.
        this.timerEffect.setListener(new GameGridListener(this));
        this.a((f_2)this.timerEffect);
        (this.gameOverDialog = (GameHud)s.a().a(R.xml.pui_dialog_game_over)).setPlayScene(this);
        (this.levelClearDialog = (LevelClearedDialog)s.a().a(R.xml.pui_dialog_level_clear)).setPlayScene(this);
        (this.levelIntroDialog = (ChapterInfoDialog)s.a().a(R.xml.pui_dialog_level_intro)).closeCallback = new LevelIntroListener(this);
        (this.generalIntroDialog = (MessagePanel)s.a().a(R.xml.pui_dialog_general_intro)).closeCallback = new DelayedStartListener(this);
        (this.exitDialog = (ConfirmDialog)s.a().a(R.xml.pui_dialog_exit)).playScene = this;
        // EffectHolder shares the particle system that already holds the sparkles.
        this.effects = new EffectHolder(this.particleSystem);
    }

    public final void showTileEffect(final SlotView slotView) {
        this.effectLayer.a((f_2) CoinEffect.spawnFromPayout(slotView));
    }

    /**
     * Start offsets grow by 100 ms per effect; e.g. count 3 gives offsets 0, 100 and 200. Nothing
     * is scheduled when x is null or count is 0 or less.
     */
    public final void showTileEffects(final SlotView slotView, final int count) {
        final m_2 x = this.x;
        if (x != null) {
            // One effect every 100 ms
            for (int i = 0; i < count; ++i) {
                x.a(new AddChapterTask(this, slotView), i * 100);
            }
        }
    }

    public final void updateNumber(final int number) {
        // A positive number is shown and its animation restarted with d(0); zero or a negative
        // number hides the label.
        if (number > 0) {
            this.numberLabel.b(true);
            this.numberLabel.a(String.valueOf(number));
            this.numberAnimation.d(0);
        }
        else {
            this.numberLabel.b(false);
        }
    }

    public final void updateCombo(final int combo) {
        // Combos below 10 hide the label, so 9 shows nothing while 10 shows the combo string
        // followed by 10.
        if (combo >= 10) {
            this.comboLabel.b(true);
            this.comboLabel.a(AppConstants.resources.getString(R.string.combo) + " " + combo);
            this.comboAnimation.d(0);
        }
        else {
            this.comboLabel.b(false);
        }
    }

    private void scheduleStateUpdate() {
        this.a(new RefreshGridTask(this));
    }

    // Keeps the longer of the remaining combo window and the new duration
    public final void updateComboWindow(final int durationMs) {
        // The remainder is the old window minus the time since the last tap. For example, a 2000
        // ms window tapped 500 ms ago leaves 1500 ms, so a new 1000 keeps 1500 while a new 3000
        // replaces it. A negative remainder, or a window of 0, lets durationMs win.
        final long windowMs = Math.max((this.comboWindowMs > 0) ? (this.comboWindowMs - (SystemClock.elapsedRealtime() - this.lastTapTime)) : 0L, durationMs);
        // The tap time is taken after the remainder is computed, so the next call measures from
        // this tap.
        this.lastTapTime = SystemClock.elapsedRealtime();
        this.comboWindowMs = (int)windowMs;
    }

    public final boolean isComboWindowOpen() {
        // debugCheats keeps the window open regardless of elapsed time, but only while playing.
        return this.isPlaying() && (AppConstants.debugCheats || SystemClock.elapsedRealtime() - this.lastTapTime <= this.comboWindowMs);
    }

    public final void showGameOver(final Level level, final int progress, final int score, final int maxCombo, final boolean timeUp) {
        // Acts only while this scene is the page manager's current target.
        if (this.az.pageManager.a() == this) {
            // A RefreshGridTask is queued and pageManager.d(this) is called before the dialog is
            // filled by showResult and handed to az.a; the score is then added as coins.
            this.scheduleStateUpdate();
            this.az.pageManager.d(this);
            this.gameOverDialog.showResult(level, progress, score, maxCombo, timeUp);
            this.az.a(this.gameOverDialog);
            ((GameScene)this.az).mainPage.addCoins(score);
        }
    }

    public final void showLevelClear(final Level level, final int score) {
        if (this.az.pageManager.a() == this) {
            this.scheduleStateUpdate();
            this.az.pageManager.d(this);
            // itemUsed tells the dialog whether any inventory item was applied since play last
            // entered state 1.
            this.levelClearDialog.showLevelResult(level, score, this.itemUsed);
            this.az.a(this.levelClearDialog);
            ((GameScene)this.az).mainPage.addCoins(score);
            // Every fifth level asks for a review until one was given
            if (level.number % 5 == 0 && this.app.preferences.preferences.getInt("REVIEW", 0) == 0) {
                // The review dialog is loaded on its first use and then reused.
                if (this.reviewDialog == null) {
                    this.reviewDialog = (RateDialog)s.a().a(R.xml.pui_review);
                }
                this.az.a(this.reviewDialog);
            }
        }
    }

    @Override
    public final boolean a(final int n) {
        if (!this.comboActive) {
            if (this.isComboWindowOpen()) {
                this.comboActive = true;
                final b[] sparkles = this.sparkles;
                for (int length = sparkles.length, i = 0; i < length; ++i) {
                    final b sparkle = sparkles[i];
                    sparkle.j(10.0f * AppConstants.screenScale, 50.0f * AppConstants.screenScale);
                    sparkle.a(new com.funzio.pure2D.f.a_2[] { PlayScene.colorRed, PlayScene.colorHighlight });
                    sparkle.a(AppConstants.accelerateInterpolator);
                }
            }
        }
        else if (!this.isComboWindowOpen()) {
            this.comboActive = false;
            this.comboWindowMs = 0;
            final b[] sparkles = this.sparkles;
            for (int length = sparkles.length, j = 0; j < length; ++j) {
                final b sparkle = sparkles[j];
                sparkle.j(30.0f * AppConstants.screenScale, AppConstants.screenScale);
                sparkle.a(new com.funzio.pure2D.f.a_2[] { PlayScene.colorYellow, PlayScene.colorOrange });
                sparkle.a((Interpolator)null);
            }
        }
        return super.a(n);
    }

    @Override
    public final boolean a(final MotionEvent motionEvent) {
        boolean result = true;
        final boolean handled = super.a(motionEvent);
        final m_2 x = this.x;
        // Touches not consumed by children move the sparkles, one per pointer
        if (x != null && !handled) {
            final int actionMasked = motionEvent.getActionMasked();
            // Index of the pointer that changed, taken from the action bits; it is 0 for a plain
            // ACTION_DOWN.
            final int pointerIndex = (motionEvent.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            if (actionMasked != MotionEvent.ACTION_DOWN && actionMasked != MotionEvent.ACTION_POINTER_DOWN) {
                if (actionMasked == MotionEvent.ACTION_MOVE && this.dragging) {
                    // Looks at no more than two pointers and moves each one's sparkle to the point
                    // that x.a gives for its index; pointer ids of 2 or more are skipped.
                    for (int min = Math.min(x.o(), this.sparkles.length), i = 0; i < min; ++i) {
                        final int pointerId = motionEvent.getPointerId(i);
                        if (pointerId < this.sparkles.length) {
                            final PointF point = x.a(i);
                            this.sparkles[pointerId].a(point.x, point.y);
                        }
                    }
                }
            }
            else {
                // A down or pointer-down places that pointer's sparkle and starts dragging, even
                // when the id has no sparkle.
                final int pointerId = motionEvent.getPointerId(pointerIndex);
                if (pointerId < this.sparkles.length) {
                    this.sparkles[pointerId].c(x.a(pointerIndex));
                }
                this.dragging = true;
            }
        }
        else {
            // A handled event, or a null x, stops dragging, so later moves are ignored until the
            // next unhandled down.
            this.dragging = false;
            result = handled;
        }
        return result;
    }

    @Override
    public final void onResult(final CoinItemView coinItemView) {
        this.itemUsed = true;
        this.grid.applyTileEffect(coinItemView.item.item, null);
        this.effectLayer.a((f_2) CoinEffect.spawnFromItem(coinItemView));
        ((GameScreen) this.ak.soundEngine).playSound(5);
    }

    @Override
    public final boolean K() {
            if (!isPaused() && !isIdle()) {
                a(new AddLayerTask(this));
                return true;
            }
            return false;
    }
}
