/*
 * Builds a Frame for one of the seven pieces in a chosen rotation. Each rotation is stored as
 * strings of 0 and 1 digits, one string per row, and getFrame copies those strings row by row into
 * a new Frame sized by the row width.
 */
package app.frames;

// The seven four-cell pieces, each with its rotations as rows of cells.
public enum FrameSet {
    I(new String[][]{{"1111"}, {"1", "1", "1", "1"}}),
    O(new String[][]{{"11", "11"}}),
    T(new String[][]{{"111", "010"}, {"01", "11", "01"}, {"010", "111"}, {"10", "11", "10"}}),
    S(new String[][]{{"011", "110"}, {"10", "11", "01"}}),
    Z(new String[][]{{"110", "011"}, {"01", "11", "10"}}),
    J(new String[][]{{"100", "111"}, {"11", "10", "10"}, {"111", "001"}, {"01", "01", "11"}}),
    L(new String[][]{{"001", "111"}, {"10", "10", "11"}, {"111", "100"}, {"11", "01", "01"}});

    private final String[][] rotations;

    FrameSet(String[][] rotations) {
        this.rotations = rotations;
    }

    public Frame getFrame(int index) {
        // The index wraps with a modulo. On T's four rotations, index 4 gives rotation 0, and O's
        // single rotation answers every index. A negative index leaves a negative remainder and
        // throws ArrayIndexOutOfBoundsException.
        String[] rows = rotations[index % rotations.length];
        // The width comes from the first row only; within every rotation here, all rows have that
        // same length.
        Frame frame = new Frame(rows[0].length());
        for (String row : rows) {
            frame.addRow(row);
        }
        return frame;
    }
}
