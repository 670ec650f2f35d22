/*
 * Queued by speed power-ups with 5000; clears timeScaleSaved so the next power-up reads a fresh
 * base, and while playing passes baseTimeScale to board.j.
 */
package com.cyviro.count_it.board;

final class SpeedRestoreTask implements Runnable {
    final LevelBoard board;

    SpeedRestoreTask(LevelBoard board) {
        this.board = board;
    }

    @Override
    public final void run() {
        board.timeScaleSaved = false;

        if (board.gameUi.isPlaying()) {
            board.j(board.baseTimeScale, board.aw.g());
        }
    }
}
