/*
 * Deferred by startTurn with delayMs; passes the board's level, progress, score, maxCombo and
 * timeUp to showGameOver.
 */
package com.cyviro.count_it.board;

final class LevelEndTask implements Runnable {
    final LevelBoard board;

    LevelEndTask(LevelBoard board) {
        this.board = board;
    }

    @Override
    public final void run() {
        board.gameUi.showGameOver(board.level, board.progress, board.score, board.maxCombo, board.timeUp);
    }
}
