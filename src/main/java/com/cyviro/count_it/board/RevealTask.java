/*
 * Queued by revealNextPiece with 300, so the slot holding the next expected number celebrates
 * after the wrong tile lands.
 */
package com.cyviro.count_it.board;

final class RevealTask implements Runnable {
    final LevelBoard board;
    final SlotView piece;

    RevealTask(LevelBoard board, SlotView piece) {
        this.board = board;
        this.piece = piece;
    }

    @Override
    public final void run() {
        piece.celebrate();
    }
}
