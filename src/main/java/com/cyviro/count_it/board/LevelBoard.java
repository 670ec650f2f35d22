/*
 * Builds and runs a board of four-tile SlotRows in ap, on which the player must touch the values
 * 0, 1, 2 and so on in order, up to maxSteps. loadLevel and startRound fill ap after reset, either
 * from a level's stored rows or from generateLevel's random walk plus extra fills. Touches arrive
 * in onPieceTouched, which advances progress, scores combos, passes power-ups to applyTileEffect
 * and ends play through startTurn or the arcade bonus. The small Runnable tasks read and write the
 * board's fields (gameUi, level, score, progress, timeScaleSaved) directly, and touchPoints is
 * guarded by its own lock.
 */
package com.cyviro.count_it.board;

import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;

import com.funzio.pure2D.m_2;
import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.CountItApplication;
import com.cyviro.count_it.GameProgress;
import com.cyviro.count_it.screen.GameScreen;
import com.cyviro.count_it.game.GameScene;
import com.cyviro.count_it.game.PlayScene;
import com.cyviro.count_it.effects.EffectHolder;
import com.cyviro.count_it.effects.FloatingText;
import com.cyviro.count_it.model.Level;
import com.cyviro.count_it.modes.GameMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

public class LevelBoard extends com.funzio.pure2D.c.b<SlotRow> {
    protected static final String TAG = LevelBoard.class.getSimpleName();

    private final CountItApplication app = CountItApplication.getInstance();

    /**
     * Value of the final tile; touching it in order ends the round, and sprinkleBlocks steers its
     * fills around it.
     */
    private int maxSteps = 0;
    /**
     * Reseeded in generateLevel and loadLevel, so the same seed rebuilds the same layout and the
     * same fills.
     */
    public Random random = new Random();

    /**
     * Rebuilt by the touch handler from the current pointers; a_ takes the same lock, so the two
     * never interleave.
     */
    protected ArrayList<PointF> touchPoints = new ArrayList<PointF>();

    // power ups
    private Runnable speedRestoreTask = new SpeedRestoreTask(this);
    /**
     * Return value of the last x.a call for speedRestoreTask; it is passed to x.b when another
     * speed power-up arrives before the restore has run.
     */
    private Runnable speedRestoreHandle;
    private Runnable idleHintTask = new IdleHintTask(this);
    private Runnable idleHandle;
    /**
     * Read from aw.f() by the first speed power-up only. timeScaleSaved marks it valid until
     * SpeedRestoreTask clears the flag, so stacked power-ups keep scaling from this first value.
     */
    float baseTimeScale;
    boolean timeScaleSaved;

    /**
     * Column and row of the last touched value tile, -1 before any; combo distance is measured
     * from here.
     */
    private int lastX = -1;
    private int lastY = -1;
    /**
     * Last tile of any kind that got past the early exits; if it is special, a longer jump keeps
     * the combo going.
     */
    private Tile lastTile;

    public PlayScene gameUi;
    Level level;
    boolean timeUp;

    /**
     * Highest value touched in order; -1 means none yet, so the first wanted value is 0.
     */
    int progress = -1;
    int score = 0;
    int combo = 0;
    int maxCombo = 0;

    public LevelBoard() {
        super();

        try {
            // A failure here is only logged, so construction still continues.
            a(SlotGrid.class);
        } catch (Exception e) {
            Log.e(TAG, null, e);
        }

        setGap(AppConstants.smallGap);

        i(false);

        j(false);

        aw.b(-AppConstants.scaleLarge);

        // init container for slot rows
        ap = new ArrayList<SlotRow>();
    }

    /**
     * Clears the grids, the tiles and the round counters but keeps the SlotRow objects in ap, so
     * callers must overwrite or trim columns left over from an earlier layout.
     */
    private void reset() {
        // 1. reset slot grids
        SlotRow slotRow;
        for (int i = 0; i < Q; i++) {
            ((SlotGrid) N.get(i)).a(-1, null);
        }

        // 2. reset slot rows
        slotRow = null;
        int count = ap.size();
        for (int i = 0; i < count; i++) {
            slotRow = ap.get(i);
            slotRow.maxValue = 0;

            // reset pieces
            for (int j = 0; j < 4; j++) {
                slotRow.tiles[j].reset();
            }
        }

        // 3. reset game ui
        progress = -1;
        gameUi.setState(0);
        lastX = lastY = -1;
        score = 0;

        // power ups
        timeScaleSaved = false;

        // revealNextPiece raises delayMs and startTurn reads it; zeroing it here stops a new round
        // from inheriting the last round's end delay.
        delayMs = 0;

        gameUi.updateNumber(0);
        maxCombo = 0;
        setCombo(0);

        // done
        synchronized (touchPoints) {
            touchPoints.clear();
        }
    }

    /**
     * Random walk that writes 0..steps into ap. A right move advances the ap index and an up or
     * down move changes the tile index, starting in column 0 on a random tile. A forgetful step
     * jumps two cells, and the skipped cell is set to -10 on the next pass. Afterwards every
     * column past the last value's column is removed, which drops columns left by an earlier,
     * longer layout, because reset keeps ap.
     */
    private void generateLevel(int steps, long seed, float accident, float forgetful) {
        maxSteps = steps;
        random.setSeed(seed);

        reset();

        int prevRow = 0;
        int prevCol = 0;
        int prevDir = -1; // 0: up, 1: down, 2: right
        boolean prevForgetful = false;
        // Tile index 0..3 of value 0; the first move is always forced to the right.
        int row = random.nextInt(4);
        int col = 0;

        int dir, newRow, newCol;
        // Runs steps + 1 times so that every value from 0 through steps is placed, and the last
        // one is marked.
        for (int i = 0; i <= maxSteps; i++) {

            // set value
            setCell(col, row, i);

            // mark last tile
            if (i == maxSteps) {
                ap.get(col).tiles[row].mark();
            }

            // forgetful trail
            if (prevForgetful) {
                // Midpoint of the two-cell jump just made; for example, prevCol 3 to col 5 marks
                // column 4. Jumps are straight, so the integer division is exact.
                setCell((col + prevCol) / 2, (row + prevRow) / 2, -10);
            }

            // choose new direction
            dir = (i == 0) ? 2 : random.nextInt(3);

            // forgetful
            prevForgetful = (random.nextFloat() < forgetful);

            // forgetful
            int step = prevForgetful ? 2 : 1;

            // adjust direction to avoid weird level design
            if (dir == 0 && prevDir == 1 || dir == 1 && prevDir == 0) {
                // Up right after down, or down right after up, would step back onto the previous
                // cell, so the previous direction is kept instead.
                dir = prevDir;
            }

            // compute next move
            switch (dir) {
                // go up
                case 0:
                    // Moving up past the top edge (row - step < 0) becomes a right move of the
                    // same step length; going down past tile 3 is handled the same way.
                    if (row - step >= 0) {
                        newRow = row - step;
                        newCol = col;
                    } else {
                        dir = 2; // go right instead
                        newRow = row;
                        newCol = col + step;
                    }
                    break;

                // go down
                case 1:
                    if (row + step < 4) {
                        newRow = row + step;
                        newCol = col;
                    } else {
                        dir = 2; // go right instead
                        newRow = row;
                        newCol = col + step;
                    }
                    break;

                // go right
                case 2:
                    newRow = row;
                    newCol = col + step;
                    break;

                default:
                    newRow = row;
                    newCol = col;
                    break;
            }

            // update
            prevRow = row;
            // The final pass still computes a move, so after the loop prevCol holds the column of
            // value steps and col holds an unused next column.
            row = newRow;
            prevDir = dir;
            prevCol = col;
            col = newCol;
        }

        // trim off the tail!
        removeColumnsFrom(prevCol + 1);

        // add random fills
        sprinkleBlocks(accident, app.currentMode.getFlashChance());

        // build path
        a(ap);
    }

    /**
     * Does nothing for a null level. A negative seed means reuse: the seed stored under
     * LEVEL_SEED_<key> is used when it is positive, otherwise level.seed. A non-negative seed is
     * saved and copied into level.seed, so a later reuse finds it.
     */
    public final void loadLevel(Level level, long seed) {
        // set data
        this.level = level;

        // load level
        if (level != null) {
            if (level.name == null) {
                // Level data is loaded lazily; a null name is taken to mean the level is not
                // loaded yet.
                level.load();
            }

            maxSteps = level.destination;

            // seed
            if (seed < 0) {
                GameProgress store = (GameProgress) app.preferences;
                String key = level.key;
                long savedSeed = store.preferences.getLong(String.format("LEVEL_SEED_%s", key), 0L);
                seed = savedSeed <= 0L ? level.seed : savedSeed;
            } else {
                GameProgress store = (GameProgress) app.preferences;
                String key = level.key;
                level.seed = seed;
                store.editor.putLong(String.format("LEVEL_SEED_%s", key), seed);
                store.save();
            }

            new StringBuilder("loadLevel(): ").append(level.key).append(", ").append(seed);

            random.setSeed(seed);

            reset();

            // load from pre-created data
            int rows = level.rows.size();
            if (rows > 0) {
                int emptyRows = 10;
                // Makes ap at least rows + 10 long (indices 0..rows+9). For example, 20 stored
                // rows give 30 columns, and setValues leaves the last ten alone.
                ensureColumns(rows + emptyRows - 1);

                // add rows
                for (int i = 0; i < rows; i++) {
                    // Stored rows are reversed: the last entry of level.rows becomes column 0.
                    ap.get(i).setValues(level.rows.get(rows - 1 - i), random, maxSteps);
                }

                // trim
                int endColumn = rows + emptyRows;
                // Cuts ap back to exactly rows + 10 entries when an earlier layout left more.
                removeColumnsFrom(endColumn);

                // add random fills
                if (level.noise > 0) {
                    sprinkleBlocks(level.noise, app.currentMode.getFlashChance());
                }
            }
            // generate the level!
            else {
                // noise is used as the fill chance and bump as the chance of a two-cell jump.
                generateLevel(level.destination, seed, level.noise, level.bump);

                fillEmpty(level.destination);
            }

            // build path
            a(ap);
        }
    }

    /**
     * Appends 16 columns after the path, because ensureColumns(size + 15) adds (size + 15) - size
     * + 1 = 16. The first five get -11 with chance 0.9 and -10 otherwise; applyTileEffect scores 5
     * for -11. The other eleven go through chooseValue with steps.
     */
    private void fillEmpty(int steps) {
        int startRow = ap.size();
        int count = ensureColumns(startRow + 5 + 10);

        SlotRow slotRow = null;
        Tile[] tiles = null;
        for (int i = 0; i < count; i++) {
            // slot row
            int rowIndex = startRow + i;
            slotRow = ap.get(rowIndex);
            // empty
            if (i < 5) {
                tiles = slotRow.tiles;
                for (int j = 0; j < 4; j++) {
                    tiles[j].setRawValue((random.nextFloat() <= 0.9f) ? -11 : -10);
                }
            }
            // auto generate
            else {
                slotRow.chooseValue(random, false, steps);
            }
        }
    }

    /**
     * Running maximum of row values flows into chooseValue, so each row can go no higher than the
     * rows before it allow. Every 10th row (never row 0) may flash, with chance flashChance.
     */
    private void sprinkleBlocks(float threshold, float flashChance) {
        int maxValue;
        boolean hasFlash;
        SlotRow slotRow = null;
        maxValue = 0;

        int rowCount = ap.size();
        for (int i = 0; i < rowCount; i++) {

            slotRow = ap.get(i);

            // flashing?
            hasFlash = (i > 0 && i % 10 == 0 && random.nextFloat() < flashChance);

            // Path columns already carry their maxValue from setCell, so the running maximum
            // includes a column's own values before any fill is chosen for it.
            if (maxValue < slotRow.maxValue) {
                maxValue = slotRow.maxValue;
            }
            // Each column is filled only with chance threshold; the flash roll above is made
            // whether or not it is filled.
            if (random.nextFloat() < threshold) {

                // skip the value right before the last one
                if (maxValue + 1 == maxSteps) {
                    // Example: with maxSteps 100 and a running maximum of 99, chooseValue receives
                    // 100 instead of 99.
                    maxValue++;
                }

                int value = slotRow.chooseValue(random, hasFlash, maxValue);

                if (maxValue < value) {
                    maxValue = value;
                }
            }
        }
    }

    /**
     * Grows ap until index endRow exists and returns how many columns were added. With size 3 and
     * endRow 5, overflow is 3 and columns 3, 4 and 5 are created. If endRow already exists,
     * overflow is 0 or less, the loop is skipped and 0 is returned. Each new SlotRow gets its own
     * ap index.
     */
    private int ensureColumns(int endRow) {
        int overflow = endRow - ap.size() + 1;
        for (int i = 0; i < overflow; i++) {
            ap.add(new SlotRow(this, ap.size()));
        }
        return Math.max(0, overflow);
    }

    /**
     * Removes at the same index count times, because each removal shifts the next column down into
     * startCol.
     */
    private int removeColumnsFrom(int startCol) {
        int count = ap.size() - startCol;
        for (int i = 0; i < count; i++) {
            ap.remove(startCol);
        }
        return count;
    }

    /**
     * Also keeps the column's maxValue as a running maximum, which sprinkleBlocks reads; returns
     * how many columns ensureColumns added.
     */
    private int setCell(int col, int row, int value) {
        int count = ensureColumns(col);

        final SlotRow slotRow = ap.get(col);
        if (slotRow.maxValue < value) {
            slotRow.maxValue = value;
        }
        slotRow.tiles[row].setRawValue(value);
        return count;
    }

    /**
     * Only the first speed power-up stores aw.f() as the base, so stacked ones scale from it. With
     * base 1.0, a 1.5 tile and then a 0.5 tile pass 0.5 to aw.a, not 0.75. A later call passes the
     * old handle to x.b before queueing SpeedRestoreTask again with 5000.
     */
    private void applyTimeScale(float scale) {
        // save
        if (!timeScaleSaved) {
            baseTimeScale = aw.f();
            timeScaleSaved = true;
        } else {
            x.b(speedRestoreHandle);
        }
        aw.a(baseTimeScale * scale);
        speedRestoreHandle = x.a(speedRestoreTask, 5000);
    }

    // game logic ================================================================

    public final void startRound(long seed) {
        // Arcade mode rebuilds the current level through loadLevel. Other modes drop the level and
        // generate a 1000-value walk from the mode's fill and skip chances, or a 100-value walk
        // with no fills under debugLevelDesign.
        final GameMode mode = app.currentMode;

        // build level
        if (mode.isArcade()) {
            loadLevel(level, seed);
        } else {
            level = null;
            // generate a new layout
            if (AppConstants.debugLevelDesign) {
                generateLevel(100, seed, 0f, mode.getSkipChance());

                Log.e(TAG, toString());
            } else {
                mode.setSeed(seed);

                generateLevel(1000, seed, mode.getFillChance(), mode.getSkipChance());
            }
        }

        // round started!
        ((GameScene) gameUi.stage).b(idleHandle);
        // Same call that IdleHintTask repeats while the state is 4.
        final float startVelocity = -0.0005f * AppConstants.screenScale;
        final int offset = (int) aG.y;
        a(startVelocity, offset);
    }

    /**
     * Delay before levelEndTask: 0 after reset, 500 after a wrong touch, and 1000 when a next slot
     * was also found to reveal.
     */
    private int delayMs = 0;

    /**
     * Called when play ends: reaching the last value outside arcade, a touch while paused, or the
     * next value no longer in view in h. It sets state 4 and queues idleHintTask with 3000 and
     * levelEndTask with delayMs; timeUp is stored first so LevelEndTask can read it.
     */
    public final void startTurn(boolean timeUp) {
        gameUi.setState(4);

        aw.b(); // stop auto play

        // idle hint
        idleHandle = x.a(idleHintTask, 3000);

        this.timeUp = timeUp;

        // show the dialog a bit later
        x.a(levelEndTask, delayMs);
    }

    private Runnable levelEndTask = new LevelEndTask(this);
    private Runnable bonusTask = new BonusTask(this);

    /**
     * An in-order value advances progress and may start the round, end it or extend the combo. A
     * value out of order goes to revealNextPiece, and a power-up goes to applyTileEffect. lastX
     * and lastY change only for value tiles.
     */
    protected final void onPieceTouched(SlotView piece) {
        final Tile tile = piece.getTile();

        // no brainer
        if (tile == null || !gameUi.isPlaying() && (!gameUi.isIdle() || !tile.isGo())) {
            return;
        }

        if (tile.hasValue()) {

            if (tile.value == (progress + 1)) {

                // The first correct touch (value 0 makes progress 0) switches to state 1 and sets
                // the starting speed; time attack sets none here.
                if (++progress == 0) {
                    // round started!
                    gameUi.setState(1);

                    // speed up!
                    if (app.currentMode.isArcade()) {
                        final float speed = AppConstants.offsetSmall;
                        final float accel = AppConstants.tinyOffset;
                        // Arcade speed and acceleration come from the level, negated and scaled by
                        // screenScale; a 0 in the level means the AppConstants default.
                        final float s = level.speed == 0 ? speed : -level.speed * AppConstants.screenScale;
                        final float a = level.acceleration == 0 ? accel : -level.acceleration * AppConstants.screenScale;
                        j(s, a);
                    }
                    else if (!app.currentMode.isTimeAttack()) {
                        j(app.currentMode.getStartSpeed(), AppConstants.tinyOffset);
                    }
                }
                gameUi.updateNumber(progress);

                piece.landTile(1, true);

                // for combo checking
                if (lastX >= 0 && lastY >= 0) {
                    // Distance 1 is an adjacent cell. Distance 2 may straddle a bump tile, e.g.
                    // rows 3 to 5 in column 1 check row 4, column 1 (rows index ap).
                    final int deltaY = tile.row - lastY;
                    final int deltaX = tile.column - lastX;
                    final int distance = Math.abs(deltaY) + Math.abs(deltaX);

                    // is adjacent?
                    boolean bumpCombo = false;
                    if (distance == 1) {
                        registerCombo(piece);
                    }
                    // or bump tile?
                    else if (distance == 2) {
                        // For a diagonal jump such as deltaX 1 and deltaY -1, both halves truncate
                        // to 0, so the cell checked is the last tile's own cell.
                        final int bumpX = lastX + (deltaX / 2);
                        final int bumpY = lastY + (deltaY / 2);
                        final Tile bumpTile = ap.get(bumpY).tiles[bumpX];
                        if (bumpTile.isBumpTile()) {
                            registerCombo(piece);
                            final SlotView bump = bumpTile.owner;
                            bump.landTile(1, true);
                            gameUi.showTileEffects(bump, 3);
                            addScore(3);
                            ((GameScreen) app.soundEngine).playSound(7);
                            bumpCombo = true;
                        }
                    }

                    // streak broken
                    if (distance > 1 && !bumpCombo && combo > 0) {
                        // A far jump after a special last tile still counts toward the combo;
                        // otherwise the streak restarts at 1 rather than 0, since this touch
                        // begins a new one.
                        if (lastTile.isSpecial()) {
                            registerCombo(piece);
                        } else {
                            setCombo(1);
                        }
                    }
                }

                // time attack mode
                if (app.currentMode.isTimeAttack()) {
                    final float t = ((com.funzio.pure2D.c.c) piece.t()).f();
                    if (t >= as.y) {
                        // t counted in halfScale units and rounded; for example, t = 2.6 ×
                        // halfScale gives a count of 3.
                        int count = Math.round(t / AppConstants.halfScale);
                        if (count > 0) {
                            aw.b();
                            a(t, 0f, count);
                        }
                    }
                }

                // reached the last number
                if (progress == maxSteps) {

                    // fetch sparks position
                    final PointF sparks = piece.getSparks().v();
                    final float sparkX = sparks.x;
                    final float sparkY = sparks.y;

                    // kaboom!
                    final EffectHolder effects = gameUi.effects;
                    // 75 sparks, each given a random int below 500 through emitter.a, and the
                    // spark origin, a magnitude of 100 to 149 × screenScale and an angle from 0 to
                    // 2π through emitter.b.
                    for (int i = 0; i < 75; i++) {
                        FloatingText spark = FloatingText.obtain();
                        effects.layer.a(spark);
                        spark.h(sparkX, sparkY);
                        spark.emitter.a(AppConstants.random.nextInt(500));
                        spark.emitter.b(sparkX, sparkY, (AppConstants.random.nextInt(50) + 100) * AppConstants.screenScale,
                                (float) (AppConstants.random.nextFloat() * Math.PI * 2.0));
                    }

                    ((GameScreen) app.soundEngine).playSound(15);
                    ((GameScreen) app.soundEngine).playSound(9);

                    if (app.currentMode.isArcade()) {
                        gameUi.setState(3);

                        // stop auto scroll
                        aw.b();

                        // bonus time!
                        x.a(bonusTask, 500);
                    } else {
                        // finish game
                        startTurn(false);
                    }
                    // Returning here skips the lastX and lastTile updates and the pause check
                    // below, so startTurn is not reached a second time.
                    return;
                }
            } else {
                revealNextPiece(piece);
            }

            lastX = tile.column;
            lastY = tile.row;
        } else if (tile.isPowerup()) {
            applyTileEffect(tile, piece);
        }
        lastTile = tile;

        // end the turn when paused
        if (gameUi.isPaused()) {
            startTurn(false);
        }
    }

    /**
     * Dispatches on the tile's negative value. Then, if view is non-null, it either reveals the
     * next piece for a bump tile or lands the tile and shows its effect. For -2 the tile's value
     * is restored and onPieceTouched runs again, so the tile is then handled as a numbered one.
     */
    public final void applyTileEffect(final Tile tile, final SlotView view) {
        // go through each power up
        switch (tile.value) {

            case -11:
                gameUi.showTileEffects(view, 5);
                addScore(5);
                break;

            case -9:
                gameUi.updateComboWindow(10000);
                break;

            case -8:
                // Window of up to 16 columns that starts one before at; at 0 gives 0..15. h uses
                // the same window.
                final int start = Math.max(at - 1, 0);
                final int end = Math.min(ap.size() - 1, start + 15);
                for (int row = start; row <= end; row++) {
                    SlotRow slotRow = ap.get(row);
                    Tile[] tiles = slotRow.tiles;
                    for (int i = 0; i < 4; i++) {
                        if (tiles[i].isClickable()) {
                            tiles[i].setCoinKind(false);
                        }
                    }
                }

                // refresh visuals
                for (int i = 0; i < Q; i++) {
                    ((SlotGrid) N.get(i)).updateOffsets();
                }

                ((GameScreen) app.soundEngine).playSound(9);
                break;

            case -7:
                applyTimeScale(1.5f);
                break;

            case -6:
                applyTimeScale(0.5f);
                break;

            case -5:
                // stop auto scroll for a while
                if (!timeScaleSaved) {
                    // Same base capture as applyTimeScale, but the scale is not set, only aw.b().
                    baseTimeScale = aw.f();
                    timeScaleSaved = true;
                } else {
                    x.b(speedRestoreHandle);
                }

                aw.b();
                speedRestoreHandle = x.a(speedRestoreTask, 5000);
                break;

            case -4:
                incrementScore();
                break;

            case -3:
                gameUi.updateComboWindow(5000);
                break;

            case -2:
                tile.restoreValue();
                onPieceTouched(view);
                break;

            default:
                break;
        }

        if (view != null) {

            if (tile.isBump()) {
                // reveal next piece
                revealNextPiece(view);
            } else {
                view.landTile(1, true);

                gameUi.showTileEffect(view);
            }
        }
    }

    /**
     * Returns false and does nothing while paused. Otherwise it lands the touched piece with 2,
     * searches grid by grid for the slot holding progress + 1, and queues a RevealTask with 300
     * for the first slot found. delayMs becomes 500, or 1000 when such a slot exists, and the
     * state goes to 4.
     */
    private boolean revealNextPiece(SlotView piece) {
        if (!gameUi.isPaused()) {
            // reveal next
            delayMs = 500;

            // ka-boom!
            piece.landTile(2, true);

            SlotView nextPiece = null;
            m_2 x = this.x;
            SlotGrid slotGrid;
            for (int i = 0; i < Q; i++) {
                slotGrid = (SlotGrid) N.get(i);
                // The break keeps the first hit; if no grid has the slot, the last iteration
                // leaves nextPiece null.
                nextPiece = slotGrid.findSlot(progress + 1);
                if (nextPiece != null) {
                    if (x != null) {
                        x.a(new RevealTask(this, nextPiece), 300);
                    }
                    break;
                }
            }

            // any piece takes longer
            if (nextPiece != null) {
                // Added even when x is null and no RevealTask was queued.
                delayMs += 500;
            }

            gameUi.setState(4);
            return true;
        }

        return false;
    }

    private void incrementScore() {
        score += 1;
    }

    private void addScore(int value) {
        score += value;
    }

    /**
     * From the tenth consecutive combo on, each further one adds a point and a tile effect;
     * maxCombo keeps the best streak for the game-over dialog.
     */
    private void registerCombo(SlotView piece) {
        combo++;

        // sparks
        if (combo >= 10) {
            gameUi.showTileEffect(piece);

            incrementScore();
        }

        if (combo > maxCombo) {
            maxCombo = combo;
        }

        gameUi.updateCombo(combo);
    }

    /**
     * Leaves maxCombo alone, so a reset never lowers the recorded best.
     */
    private void setCombo(int n) {
        combo = n;
        gameUi.updateCombo(combo);
    }

    /**
     * Walks from the go tile of column 0 for at most 12 moves and returns cell centres, so it
     * yields up to 13 points. Each move prefers the next value ahead, then to the left, then to
     * the right. Only if none of these matches does it step onto a special tile in the same order,
     * keeping currentValue so that a special cell uses up no number. occupied stops it from
     * swinging back and forth between two special cells.
     */
    public final List<PointF> buildPath() {
        ArrayList<PointF> pts = new ArrayList<PointF>();

        // Key row * 100 + col is unique because col is at most 3.
        HashSet<Integer> occupied = new HashSet<Integer>();

        // find the starter
        SlotRow slotRow = ap.get(0);
        int col = slotRow.findGoIndex();
        int row = 0;
        // ap index is the vertical axis here: (col + 0.5, row + 0.5) × quarterWidth is the centre
        // of the cell.
        pts.add(new PointF((col + 0.5f) * AppConstants.quarterWidth,
                (row + 0.5f) * AppConstants.quarterWidth));

        // build path
        int currentValue = 0;
        for (int i = 0; i < 12; i++) {
            int nextRow = row + 1;
            int next = currentValue + 1;

            // next value in the next row
            if (ap.get(row + 1).tiles[col].value == next) {
                row++;
            }
            // next value on the left
            else if (col > 0 && ap.get(row).tiles[col - 1].value == next) {
                col--;
            }
            // next value on the right
            else if (col < 3 && ap.get(row).tiles[col + 1].value == next) {
                col++;
            }
            // special tile in the next row
            else if (!occupied.contains(nextRow * 100 + col) && ap.get(row + 1).tiles[col].isSpecial()) {
                row++;
                next = currentValue;
            }
            // special tile on the left
            else if (col > 0 && !occupied.contains(row * 100 + col - 1) && ap.get(row).tiles[col - 1].isSpecial()) {
                col--;
                next = currentValue;
            }
            // special tile on the right
            else if (col < 3 && !occupied.contains(row * 100 + col + 1) && ap.get(row).tiles[col + 1].isSpecial()) {
                col++;
                next = currentValue;
            }
            // dead end
            else {
                break;
            }

            // track it
            occupied.add(row * 100 + col);

            // draw pt
            pts.add(new PointF((col + 0.5f) * AppConstants.quarterWidth,
                    (row + 0.5f) * AppConstants.quarterWidth));

            // update
            currentValue = next;
        }
        return pts;
    }

    @Override
    public final void a_(int index) {
        // Taken under touchPoints' lock so it cannot interleave with the touch handler rebuilding
        // the list.
        synchronized (touchPoints) {
            super.a_(index);
        }
    }

    /**
     * When the superclass leaves the event unconsumed, touchPoints is refilled from x.o() entries
     * read through x.a(i), or left empty on ACTION_UP. While idle with aG.y above 0.5, a
     * SelectionResetTask goes to a and sound 7 plays. A consumed event only clears the list, and
     * nothing happens while x or gameUi is null.
     */
    @Override
    public final boolean a(MotionEvent event) {
        final boolean consumed = super.a(event);
        m_2 x = this.x; // CACHE
        if (x != null && gameUi != null) {
            if (!consumed) {
                int action = event.getActionMasked();

                synchronized (touchPoints) {
                    touchPoints.clear();

                    if (action != MotionEvent.ACTION_UP) {
                        int pointers = x.o();
                        for (int i = 0; i < pointers; i++) {
                            PointF pt = x.a(i);
                            touchPoints.add(pt);
                        }
                    }

                    if (gameUi.isIdle() && aG.y > 0.5f) {
                        a(new SelectionResetTask(this));

                        // click!!!
                        ((GameScreen) app.soundEngine).playSound(7);
                    }
                }
            }
            // swallow events!
            else {
                synchronized (touchPoints) {
                    // clear touch points
                    touchPoints.clear();
                }
            }
        }
        return consumed;
    }
	
	/**
	 * After the superclass call, while playing, looks for progress + 1 in the same 16-column
	 * window that applyTileEffect uses. If no column there contains it, the round ends through
	 * startTurn(false) with sound 3, unless debugCheats is set.
	 */
	@Override
	protected final void h(int row) {
		super.h(row);
		
        // game is running
			if (gameUi.isPlaying()) {
				int check = progress + 1;
				// look for the next value in the visible rows
	            final int start = Math.max(at - 1, 0);
	            final int end = Math.min(ap.size() - 1, start + 15);
	            boolean missing = true;
	            for (int r = start; r <= end; r++) {
	            	if (ap.get(r).containsValue(check)) {
	            		missing = false;
	            		break;
	            	}
	            }

				// GAME OVER!
				if (missing && !AppConstants.debugCheats) {
					startTurn(false);
					
					((GameScreen) app.soundEngine).playSound(3);
				}
			}
		}
	
	/**
	 * Each column's text is wrapped in double quotes and followed by a comma and a newline.
	 */
	@Override
	public String toString() {
		StringBuilder output = new StringBuilder();
		
        // Printed from the last column to the first, matching the order of level.rows in
        // loadLevel.
        for (int j = ap.size() - 1; j >= 0; j--) {
        	output.append("\"" + ap.get(j).toString() + "\",\n");
        }
        return output.toString();
	}
}
