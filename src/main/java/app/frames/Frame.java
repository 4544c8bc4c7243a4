/*
 * Holds a grid of byte rows of a declared length, where each row is built from a string with one
 * byte per character.
 */
package app.frames;

import java.util.ArrayList;

public final class Frame {

    public final int rowLength;
    public final ArrayList<byte[]> rows;

    public Frame(int rowLength) {
        this.rowLength = rowLength;
        this.rows = new ArrayList<>();
    }

    public void addRow(String hexString) {

        // Each character must be a decimal digit, so "305" becomes {3, 0, 5}; any other character
        // throws NumberFormatException.
        byte[] data = new byte[hexString.length()];
        int length = hexString.length();
        for (int i = 0; i < length; i++) {
            String current = String.valueOf(hexString.charAt(i));
            data[i] = Byte.parseByte(current);
        }

        rows.add(data);
    }
}
