/*
 * Passed to board.a by the touch handler while idle; it calls board.h with two zeroes.
 */
package com.cyviro.count_it.board;

final class SelectionResetTask implements Runnable {
    final LevelBoard board;

    SelectionResetTask(LevelBoard board) {
        this.board = board;
    }

    @Override
    public final void run() {
        board.h(0.0f, 0.0f);
    }
}
