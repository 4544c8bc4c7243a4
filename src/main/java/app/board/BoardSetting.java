/*
 * Gives the board's fixed settings as integers; only the column count, ten, is defined.
 */
package app.board;

public enum BoardSetting {
    COLUMN_COUNT(10);

    private final int value;

    BoardSetting(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
