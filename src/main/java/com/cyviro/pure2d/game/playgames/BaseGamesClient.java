package com.cyviro.pure2d.game.playgames;

import com.cyviro.pure2d.game.services.BaseService;

/**
 * Base implementation of the 'Google Games Client' API.
 */
public abstract class BaseGamesClient extends BaseService implements GamesApi {
    /** Leaderboard IDs */
    protected String[] leaderboardIds;
    /** Achievement IDs */
    protected String[] achievementIds;

    /** If showLeaderboard called before we are connected, we store it here (MIN_VALUE: none; -1: all). */
    protected int pendingLeaderboardIndex = Integer.MIN_VALUE;
    /** If showAchievements called before we are connected, we note it here temporarily. */
    protected int pendingAchievementsRequest = -1;
    /** If showQuests called before we are connected, we note it here temporarily. */
    protected int pendingQuestsRequest = -1;

    /**
     * Constructor.
     * @param leaderboardIds array of leaderboard IDs used in {@link #showLeaderboard(int)}.
     * @param achievementIds array of achievement IDs used in {@link #unlockAchievement(int)}.
     */
    public BaseGamesClient(final String[] leaderboardIds, final String[] achievementIds) {
        // The arrays are stored without copying. Index i in the show, submit, load, unlock and
        // reveal methods selects element i, so the array order must match the indices callers
        // pass.
        this.leaderboardIds = leaderboardIds;
        this.achievementIds = achievementIds;
    }
}
