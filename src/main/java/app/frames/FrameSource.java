/*
 * Pairs a frame set index with a palette and a board position, and hands out one frame's rows as a
 * two-dimensional byte array. The position starts at the board's middle column on the top row, and
 * counter and offset stay public and mutable.
 */
package app.frames;

import android.graphics.Point;

import app.board.BoardSetting;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FrameSource {
    public int counter = 0;
    public final int frameSet;
    public final Palette palette;
    public Point offset;

    public enum Palette {
        BLUE(2), BLUE1(3), BLUE2(4), BLUE3(5), BLUE4(6);

        public final int status;
        Palette(int status) {
            this.status = status;
        }
    }

    public FrameSource(int frameSet, Palette palette) {
        this.frameSet = frameSet;
        this.palette = palette;
        // Integer division picks the start column: with 10 columns it is 5, with 9 it is 4.
        offset = new Point(BoardSetting.COLUMN_COUNT.getValue() / 2, 0);
    }

    public byte[][] getFrameData(int index) {
        // frameSet indexes FrameSet's declared constants, so an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        Frame frame = FrameSet.values()[frameSet].getFrame(index);

        ArrayList<byte[]> data = frame.rows;
        int size = data.size();
        int rowLength = frame.rowLength;
        byte[][] bytes = new byte[size][];
        for (int i = 0; i < size; i++) {
            bytes[i] = new byte[rowLength];
        }

        // Since bytes has exactly size slots, toArray fills it in place with the frame's own row
        // arrays and replaces the ones allocated above, so the caller shares, and can change, the
        // frame's data.
        Object[] temp = data.toArray(bytes);
        Intrinsics.checkNotNullExpressionValue(temp, "data.toArray(bytes)");
        return (byte[][]) temp;
    }

}
