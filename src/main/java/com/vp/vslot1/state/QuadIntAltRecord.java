/*
 * Holds four ints, mode, requestId, betValue and lineCount, which save writes in that order into a
 * getSize-byte array through the buffer byteCodec.setup prepares.
 */
package com.vp.vslot1.state;

import com.vp.vslot1.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class QuadIntAltRecord {
    GD context;

    public int mode, requestId, betValue, lineCount;

    public QuadIntAltRecord(GD context) {
        this.context = context;
        mode = 0;
        requestId = 0;
        betValue = 0;
        lineCount = 0;
    }

    public final int getSize() {
        // Unlike most records here, this size is not rounded up; with intSize 4 it is 16.
        return context.fieldSizes.intSize * 4;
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
