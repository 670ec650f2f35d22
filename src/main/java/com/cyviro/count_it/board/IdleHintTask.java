/*
 * Runs after startTurn's 3000 delay, and only while gameUi.state is still 4; it then repeats the
 * board.a call that startRound makes.
 */
package com.cyviro.count_it.board;

import com.cyviro.count_it.AppConstants;

final class IdleHintTask implements Runnable {
    final LevelBoard board;

    IdleHintTask(LevelBoard board) {
        this.board = board;
    }

    @Override
    public final void run() {
        if (board.gameUi.state == 4) {
            final float startVelocity = -0.0005f * AppConstants.screenScale;
            final int offset = (int) board.aG.y;
            board.a(startVelocity, offset);
        }
    }
}
