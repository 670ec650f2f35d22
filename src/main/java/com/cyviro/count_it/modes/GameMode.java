/*
 * Base for game modes: holds mode, leaderboard and achievement ids, a per-mode Theme and tuning
 * defaults that subclasses override. It stores the purchase flag, rank, seed and high score in
 * GameProgress preferences under keys built from the mode id. Scores are always saved locally,
 * while leaderboard and achievement calls run only when the games client is signed in.
 */
package com.cyviro.count_it.modes;

import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.CountItApplication;
import com.cyviro.count_it.GameProgress;
import com.cyviro.count_it.R;
import com.cyviro.count_it.model.Level;
import com.cyviro.count_it.model.Theme;

public abstract class GameMode {

    protected static final String TAG = GameMode.class.getSimpleName();
    /**
     * Fetched once when each mode is constructed, so the application instance must exist before
     * any mode is created.
     */
    protected final CountItApplication app = CountItApplication.getInstance();
    /**
     * Each mode owns its own Theme; subclasses set its primary colour in their constructor.
     */
    protected final Theme style = new Theme();

    /**
     * Used as the id and as the suffix of every preference key here, so two modes with the same id
     * would share purchase, rank, seed and high score.
     */
    protected final int modeId;
    protected final int leaderboardId;
    /**
     * A negative value means the mode has no achievement; submitScore checks this before
     * unlocking.
     */
    protected final int achievementId;

    public GameMode(final int modeId, final int leaderboardId, final int achievementId) {
        this.modeId = modeId;
        this.leaderboardId = leaderboardId;
        this.achievementId = achievementId;
    }

    public final int getModeId() {
        return modeId;
    }

    public final String getSkuName() {
        // The mode id is passed as the format argument of the sku_mode resource string.
        return AppConstants.resources.getString(R.string.sku_mode, modeId);
    }

    public final int getId() {
        return modeId;
    }

    public float getFillChance() {
        return 0.9f;
    }

    public float getSkipChance() {
        return 0.1f;
    }

    public float getFlashChance() {
        return 1f;
    }

    public float getStartSpeed() {
        return AppConstants.offsetSmall;
    }

    /**
     * The score from which the achievement of this mode is unlocked
     */
    public int getScoreThreshold() {
        return 500;
    }

    public boolean supportsContinue() {
        return true;
    }

    public String getName() {
        return "";
    }

    public String getDescription() {
        return "";
    }

    public final Theme getStyle() {
        return style;
    }

    public final String getDisplayTitle(final Level level) {
        final String name = getName();
        // Upper-cases the first character and lower-cases the rest, then adds "/" and the level
        // key when a level is given. For example, "ENDLESS" with level key 3 gives "Endless/3".
        return name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase() + (level == null ? "" : "/" + level.key);
    }

    public final boolean isPurchasable() {
        // Only modes with a positive id can be bought. Arcade, with id 0, never can. A mode is
        // offered only while its chapter is incomplete, it is not marked purchased, the debug unlock
        // is off and its high score is still zero.
        if (getId() > 0) {
            return !AppConstants.findChapterById(getId()).isCompleted() && !((GameProgress) app.preferences).preferences.getBoolean(String.format("MODE_PURCHASED_%s", getId()), false) && !AppConstants.debugUnlockModes && getHighScore() <= 0;
        }
        return false;
    }

    public final GameMode markPurchased() {
        final GameProgress progress = (GameProgress) app.preferences;
        // Writes the same key isPurchasable reads, for example MODE_PURCHASED_2 for id 2.
        progress.editor.putBoolean(String.format("MODE_PURCHASED_%s", modeId), true);
        progress.save();

        return this;
    }

    public final boolean submitScore(final int score) {

        boolean submitted = false;

        // save locally first
        ((GameProgress) app.preferences).setModeHighScore(modeId, score);

        // check if the user has signed in for leaderboard system, then submit online
        if (app.getGamesClient().isSignedIn()) {
            submitted = true;
            app.getGamesClient().submitScore(leaderboardId, score);
            // An achievement unlocks only if the score reaches the threshold and achievementId is
            // not negative. For example, a score of 500 in TimeAttackMode unlocks achievement 7,
            // while ArcadeMode's -1 never unlocks one.
            if (score >= getScoreThreshold() && app.getGamesClient().isSignedIn() && achievementId >= 0) {
                app.getGamesClient().unlockAchievement(achievementId);
            }
        }

        return submitted;
    }

    public final boolean showLeaderboard() {
        boolean shown = false;
        if (app.getGamesClient().isSignedIn()) {
            app.getGamesClient().showLeaderboard(leaderboardId);
            shown = true;
        }

        return shown;
    }

    public final int getLeaderboardId() {
        return leaderboardId;
    }

    public final boolean isArcade() {
        // Matches the ids passed by ArcadeMode (0) and TimeAttackMode (2).
        return modeId == 0;
    }

    public final boolean isTimeAttack() {
        return modeId == 2;
    }

    public final int getHighScore() {
        return ((GameProgress) app.preferences).getModeHighScore(modeId);
    }

    public final GameMode setRank(int rank) {
        final GameProgress progress = (GameProgress) app.preferences;
        progress.editor.putInt(String.format("MODE_RANK_%s", modeId), rank);
        progress.save();

        return this;
    }

    public final int getRank() {
        // Returns 0 when no rank has been stored yet; getSeed below likewise returns 0L.
        return app.preferences.preferences.getInt(String.format("MODE_RANK_%s", modeId), 0);
    }

    public final long getSeed() {
        return app.preferences.preferences.getLong(String.format("MODE_SEED_%s", modeId), 0L);
    }

    public final GameMode setSeed(long seed) {
        final GameProgress progress = (GameProgress) app.preferences;
        progress.editor.putLong(String.format("MODE_SEED_%s", modeId), seed);
        progress.save();

        return this;
    }
}
