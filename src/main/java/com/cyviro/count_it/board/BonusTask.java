/*
 * Deferred call, queued by LevelBoard in arcade mode, that shows the level-clear screen with the
 * board's level and score.
 */
package com.cyviro.count_it.board;

final class BonusTask implements Runnable {
    final LevelBoard board;

    BonusTask(LevelBoard board) {
        this.board = board;
    }

    @Override
    public final void run() {
        board.gameUi.showLevelClear(board.level, board.score);
    }
}
