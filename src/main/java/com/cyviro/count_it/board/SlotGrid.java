/*
 * A view for one SlotRow, built from exactly four SlotView children that the constructor creates
 * once. They are rebound each time the superclass accepts a row: column i always shows
 * row.tiles[i], or nothing when the row is null. updateOffsets replays every cell with a staggered
 * delay. findSlot returns the first cell whose tile holds a given value that setValue never set.
 */
package com.cyviro.count_it.board;

import com.funzio.pure2D.f_2;
import com.cyviro.count_it.AppConstants;

// row of four slot views bound to a SlotRow
public class SlotGrid extends com.funzio.pure2D.c.a.b<SlotRow> {

    public SlotGrid() {
        super();

        e(1, AppConstants.itemSize);
        k(AppConstants.smallGap);
        c(false);

        for (int i = 0; i < 4; i++) {
            a((f_2) new SlotView());
        }
    }

    @Override
    public final boolean a(int position, SlotRow row) {
        boolean bound = super.a(position, row);

        if (bound) {
            for (int i = 0; i < 4; i++) {
                SlotView slot = (SlotView) N.get(i);
                slot.bindTile(i, row == null ? null : row.tiles[i]);
            }
        }

        return bound;
    }

    // stagger the pop effect by row and column
    protected final void updateOffsets() {
        // For example, rowIndex 5 with board.at 3 gives offsetRow 2, so column 1 gets a delay of
        // (2*4+1)*10 = 90.
        int offsetRow = ao == null ? 0 : (ao.rowIndex - ao.board.at);
        for (int i = 0; i < 4; i++) {
            ((SlotView) N.get(i)).replay((offsetRow * 4 + i) * 10);
        }
    }

    public final SlotView findSlot(int value) {
        SlotView slot = null;
        for (int i = 0; i < 4; i++) {
            slot = (SlotView) N.get(i);
            Tile tile = slot.getTile();
            if (tile != null && tile.value == value && tile.isValueSet() == false) {
                return slot;
            }
        }
        return null;
    }
}
