/*
 * Stores flags, two longs and level as one block, read and written in the same order through a
 * ByteBuffer prepared by byteCodec.
 */
package com.vp.vslot1.state;

import com.vp.vslot1.GD;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class TimedRecord {
    GD context;

    public int flags;
    public long startTime;
    public long endTime;
    public int level;

    public TimedRecord(GD context) {
        this.context = context;
        flags = 0;
        startTime = 0;
        endTime = 0;
        level = 0;
    }

    public final void load(byte[] data) {
        ByteBuffer buf = ByteBuffer.wrap(data);
        context.byteCodec.setup(buf);
        ((Buffer) buf).clear();
        // The longs start at byte 4, so with 8-byte longs they sit off 8-byte boundaries, which
        // ByteBuffer reads without trouble. data shorter than 24 bytes throws
        // BufferUnderflowException.
        flags = buf.getInt();
        startTime = buf.getLong();
        endTime = buf.getLong();
        level = buf.getInt();
    }

    /**
     * With intSize 4 and longSize 8, 4 + 8 + 8 + 4 = 24, already a multiple of 4.
     */
    public final int getSize() {
        return (
                context.fieldSizes.intSize +
                context.fieldSizes.longSize +
                context.fieldSizes.longSize +
                context.fieldSizes.intSize
                + 3) & ~3;
    }

    public final byte[] save() {
        byte[] data = new byte[getSize()];
        Arrays.fill(data, (byte) 0);
        ByteBuffer buf = ByteBuffer.wrap(data);
        context.byteCodec.setup(buf);
        buf.putInt(flags);
        buf.putLong(startTime);
        buf.putLong(endTime);
        buf.putInt(level);
        return data;
    }
};
