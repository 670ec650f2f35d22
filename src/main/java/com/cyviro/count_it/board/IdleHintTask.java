package com.cyviro.count_it.board;

import com.cyviro.count_it.AppConstants;

final class IdleHintTask implements Runnable {
    final LevelBoard board;

    IdleHintTask(LevelBoard board) {
        this.board = board;
    }

    @Override
    public final void run() {
        // Acts only if the board is still in state 4, as set by startTurn.
        if (board.gameUi.state == 4) {
            final float start_v = -0.0005f * AppConstants.screenScale;
            final int delay_ms = (int) board.aG.y;
            board.a(start_v, delay_ms);
        }
    }
}
