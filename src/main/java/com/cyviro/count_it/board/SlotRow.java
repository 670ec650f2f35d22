/*
 * Holds the four tiles of one board row and changes them in two ways. setValues loads a whole row
 * of value codes, and chooseValue places one new value in a random empty tile. In both, a wildcard
 * (-2) stores the kind it will become as its saved value. containsValue and findGoIndex scan
 * columns 0 to 3 in order. maxValue keeps the largest code loaded so far.
 */
package com.cyviro.count_it.board;

import com.cyviro.count_it.CountItApplication;

import java.util.Random;

public final class SlotRow {

    public Tile[] tiles = new Tile[4];
    protected final LevelBoard board;
    protected final int rowIndex;
    int maxValue = 0;
    /**
     * Static scratch list for chooseValue, shared by every row. Each call refills it from index 0
     * and reads only the first numEligible entries.
     */
    private static int[] eligible = new int[4];

    public SlotRow(LevelBoard lvl, final int index) {
        board = lvl;
        rowIndex = index;

        for (int i = 0; i < 4; i++) {
            tiles[i] = new Tile(board, index, i);
        }
    }

    /**
     * values needs at least four non-null entries, because each one is unboxed to int. maxValue is
     * only raised here and never reset: after loading 3, 9 and 5 it stays 9, even if a later call
     * loads smaller values.
     */
    public final void setValues(final Integer[] values, final Random r, final int mark) {
        for (int i = 0; i < 4; i++) {
            final int value = values[i];
            tiles[i].setRawValue(value);

            if (tiles[i].isWildcard()) {
                tiles[i].setSavedValue(randomValue(r));
            }

            if (value == mark) {
                tiles[i].mark();
            }

            if (maxValue < value) {
                maxValue = value;
            }
        }
    }

    public final boolean containsValue(final int value) {
        boolean contains = false;
        for (int i = 0; i < 4; i++) {
            if (tiles[i].value == value) {
                contains = true;
                break;
            }
        }

        return contains;
    }

    public final int findGoIndex() {
        for (int i = 0; i < 4; i++) {
            if (tiles[i].value == 0) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Fills a random empty tile and returns its value, or -1 with no change when the row has no
     * empty tile. Without special, the value is previousValue + 1. If previousValue is 0 or
     * less, the tile stays empty but is marked as placed.
     */
    public final int chooseValue(final Random r, final boolean special, final int previousValue) {
        // choose a random position
        int numEligible = 0;
        for (int i = 0; i < 4; i++) {
            final Tile tile = tiles[i];
            if (tile.isEmpty()) {
                eligible[numEligible++] = i;
            }
        }
        // With empty tiles at columns 1 and 3, eligible holds [1, 3] and nextInt(2) picks one of
        // them. With no empty tile, nothing changes and -1 is returned.
        final int tileIndex = numEligible == 0 ? -1 : eligible[r.nextInt(numEligible)];

        int chosenValue = -1;

        if (tileIndex >= 0) {
            Tile tile = tiles[tileIndex];

            // star unless another kind is drawn below
            chosenValue = -3;
            if (special) {
                if (CountItApplication.getInstance().currentMode.isTimeAttack()) {
                    // nextInt(3) gives three cases: 0 gives coin -4, 1 gives magic -8, and 2 gives
                    // a wildcard. The wildcard's saved kind comes from nextInt(2), where 0 gives
                    // -4 and 1 gives -8.
                    final int rand = r.nextInt(3);
                    if (rand >= 0) {
                        if (rand <= 0) {
                            chosenValue = -4;
                        } else if (rand < 2) {
                            chosenValue = -8;
                        } else {
                            final int kind = r.nextInt(2);
                            tile.setSavedValue((kind < 0 ? -3 : (kind <= 0 ? -4 : -8)));
                            chosenValue = -2;
                        }
                    }
                } else {
                    // Each kind gets 2 of the 14 draws. 0-1 keep star -3, 2-3 give coin -4, 4-5
                    // stop -5, 6-7 slow -6, 8-9 fast -7, and 10-11 magic -8. 12-13 give wildcard
                    // -2 with a kind from randomValue.
                    final int rand = r.nextInt(14);
                    if (rand >= 2) {
                        if (rand < 4) {
                            chosenValue = -4;
                        } else if (rand < 6) {
                            chosenValue = -5;
                        } else if (rand < 8) {
                            chosenValue = -6;
                        } else if (rand < 10) {
                            chosenValue = -7;
                        } else if (rand < 12) {
                            chosenValue = -8;
                        } else {
                            chosenValue = -2;
                            tile.setSavedValue(randomValue(r));
                        }
                    }
                }
            } else {
                if (previousValue > 0) {
                    chosenValue = previousValue + 1;
                } else {
                    chosenValue = -1;
                }
            }

            // Unlike setRawValue in setValues, setValue also sets valueSet, which findSlot and
            // Tile.isReachable read.
            tile.setValue(chosenValue);
        }

        return chosenValue;
    }

    @Override
    public final String toString() {
        return tiles[0].toString() + "\t" + tiles[1].toString() + "\t" + tiles[2].toString() + "\t" + tiles[3].toString();
    }

    /**
     * Maps nextInt(6) one to one onto coin -4, star -3, stop -5, slow -6, fast -7 and magic -8,
     * each with a chance of 1/6. It never returns -2, so a saved kind drawn here is never another
     * wildcard.
     */
    private static int randomValue(final Random r) {
        final int rand = r.nextInt(6);
        if (rand <= 0) {
            return -4;
        } else if (rand < 2) {
            return -3;
        } else if (rand < 3) {
            return -5;
        } else if (rand < 4) {
            return -6;
        } else if (rand < 5) {
            return -7;
        } else {
            return -8;
        }
    }
}
