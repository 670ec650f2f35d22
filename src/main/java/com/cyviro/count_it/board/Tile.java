/*
 * Plain state of one board cell, read and changed by SlotRow, SlotGrid and SlotView. value encodes
 * the kind: 0 and above are numbers, with 0 as go; -1 is empty; lower codes are powerups named in
 * getKindName. moveState 0 is free, 1 is selected and any other value is locked. setValue raises
 * valueSet, while setRawValue and setCoinKind leave it alone. toString and parseValue map the same
 * one-character codes both ways, so each tab-separated token from SlotRow.toString parses back to
 * its code.
 */
package com.cyviro.count_it.board;

public final class Tile {

    protected final int column;
    protected final int row;

    protected final LevelBoard board;

    /**
     * Set by SlotView.bindTile to the view that is currently showing this tile.
     */
    protected SlotView owner;

    protected int value = -1;
    protected boolean valueSet = false;
    protected int moveState = 0;
    protected boolean marked = false;

    /**
     * The kind a wildcard turns into. restoreValue copies it into value, and reset keeps it.
     */
    protected int savedValue;

    /**
     * Builds a tile with no board: board stays null and column and row are -1.
     */
    public Tile(int value) {
        board = null;
        column = -1;
        row = -1;
        this.value = value;
    }

    public Tile(LevelBoard lvl, int r, int col) {
        board = lvl;
        column = col;
        row = r;
    }

    /**
     * Keeps board, position, owner and savedValue. Only value, marked, valueSet and moveState go
     * back to their start state.
     */
    public final void reset() {
        value = -1;
        marked = false;
        valueSet = false;
        moveState = 0;
    }

    public final void setValue(int v) {
        value = v;
        valueSet = true;
    }

    public final boolean isMarked() {
        return marked;
    }

    public final void mark() {
        marked = true;
    }

    public final boolean isValueSet() {
        return valueSet;
    }

    public final boolean hasValue() {
        return value >= 0;
    }

    /**
     * Unlike setValue, this leaves valueSet as it is, so a number loaded this way is neither
     * clickable nor reachable through valueSet.
     */
    public final void setRawValue(int v) {
        value = v;
    }

    public final int getValue() {
        return value;
    }

    public final boolean isGo() {
        return value == 0;
    }

    public final boolean isEmpty() {
        return value == -1;
    }


    /**
     * Every code below -1 counts, including bump -10; isSpecial is the same test without bump.
     */
    public final boolean isPowerup() {
        return value < -1;
    }

    public final boolean isBump() {
        return value == -10;
    }

    public final boolean isClickable() {
        // For example, an unlocked 5 set by setValue, an unlocked bump and an unlocked empty tile
        // are clickable. A 5 stored by setRawValue, or any locked tile, is not.
        return !isLocked() && ((valueSet && hasValue()) || isBump() || isEmpty());
    }

    public final void setCoinKind(boolean supercoin) {
        value = supercoin ? -11 : -4;
    }

    public final boolean isSpecial() {
        return (value < -1 && value != -10);
    }

    public final boolean isBumpTile() {
        return (value == -10);
    }

    public final boolean isStop() {
        return value == -5;
    }

    public final boolean isSlow() {
        return value == -6;
    }

    public final boolean isStar() {
        return value == -3;
    }

    public final boolean isSuperStar() {
        return value == -9;
    }

    public final boolean isMagic() {
        return value == -8;
    }

    public final boolean isSpecialEffect() {
        return value == -3 || value == -9 || value == -5 || value == -6 || value == -7;
    }

    public final boolean isWildcard() {
        return value == -2;
    }

    public final boolean isLocked() {
        return moveState != 0;
    }

    public final boolean isReachable(int total) {
        // A number counts when setValue set it, or when it does not exceed total; a bump always
        // counts. For example, a raw 7 with total 5 gives false, and with total 7 gives true.
        return ((valueSet || value <= total) && hasValue()) || isBump();
    }

    public final void restoreValue() {
        value = savedValue;
    }

    public final void setSavedValue(int v) {
        savedValue = v;
    }

    public final boolean isSelected() {
        return moveState == 1;
    }

    public final String getKindName() {
        if (value == 0) {
            return "go";
        } else if (value == -3) {
            return "star";
        } else if (value == -4) {
            return "coin";
        } else if (value == -5) {
            return "stop";
        } else if (value == -6) {
            return "slow";
        } else if (value == -7) {
            return "fast";
        } else if (value == -8) {
            return "magic";
        } else if (value == -2) {
            return "wildcard";
        } else if (value == -10) {
            return "bump";
        } else if (value == -9) {
            return "superstar";
        } else if (value == -11) {
            return "supercoin";
        }
        // Numbers, and any code not listed, fall through to their decimal text; for example, 12
        // gives "12".
        return String.valueOf(value);
    }

    public final String getImageName() {
        return com.cyviro.count_it.assets.Paths.pngName(getKindName());
    }

    public final String getAltName() {
        return com.cyviro.count_it.assets.Paths.miniPngName(getKindName());
    }

    @Override
    public final String toString() {
        if (value == 0) {
            return "0";
        } else if (value == -3) {
            return "*";
        } else if (value == -4) {
            return "$";
        } else if (value == -5) {
            return "@";
        } else if (value == -6) {
            return "<";
        } else if (value == -7) {
            return ">";
        } else if (value == -8) {
            return "%";
        } else if (value == -2) {
            return "?";
        } else if (value == -10) {
            return "~";
        } else if (value == -9) {
            return "#";
        } else if (value == -1) {
            return "_";
        } else if (value == -11) {
            return "S";
        }
        return String.valueOf(value);
    }

    public static int parseValue(String val) {
        // Decimal text, including negative codes such as "-4", parses directly. Otherwise the
        // symbols from toString are matched, and anything unknown, including "_", gives -1.
        try {
            int value = Integer.parseInt(val);
            return value;
        } catch (NumberFormatException e) {
            if (val.equals("*")) {
                return -3;
            } else if (val.equals("?")) {
                return -2;
            } else if (val.equals("$")) {
                return -4;
            } else if (val.equals("S")) {
                return -11;
            } else if (val.equals("~")) {
                return -10;
            } else if (val.equals("@")) {
                return -5;
            } else if (val.equals(">")) {
                return -7;
            } else if (val.equals("<")) {
                return -6;
            } else if (val.equals("%")) {
                return -8;
            } else if (val.equals("#")) {
                return -9;
            }
        }
        return -1;
    }
}
