/*
 * Writes mode, requestId, betValue and lineCount in that order into a byte array sized by getSize,
 * using the ByteBuffer byteCodec.setup prepares.
 */
package com.vp.vslot1.state;

import com.vp.vslot1.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class QuadIntRecord {
    GD context;

    public int mode, requestId, betValue, lineCount;

    public QuadIntRecord(GD context) {
        this.context = context;
        mode = 0;
        requestId = 0;
        betValue = 0;
        lineCount = 0;
    }

    /**
     * Four ints are rounded up to a multiple of 4; with intSize 4 the result is 16, the same as
     * without rounding.
     */
    public final int getSize() {
        return (
                context.fieldSizes.intSize * 4
                + 3) & ~3;
    }

    public final byte[] save() {
        byte[] data = new byte[getSize()];
        Arrays.fill(data, (byte) 0);
        ByteBuffer buf = ByteBuffer.wrap(data);
        context.byteCodec.setup(buf);
        buf.putInt(mode);
        buf.putInt(requestId);
        buf.putInt(betValue);
        buf.putInt(lineCount);
        return data;
    }
}
