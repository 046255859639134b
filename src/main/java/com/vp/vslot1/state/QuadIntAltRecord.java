package com.vp.vslot1.state;

import com.vp.vslot1.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Four ints, with a size that is not rounded.
 */
public final class QuadIntAltRecord {
    GD context;

    public int first, second, third, fourth;

    public QuadIntAltRecord(GD context) {
        this.context = context;
        first = 0;
        second = 0;
        third = 0;
        fourth = 0;
    }

    /**
     * Gives 16 with a 4-byte int, the same as the rounded form in that case.
     */
    public final int getSize() {
        return context.resourceLoader.intSize * 4;
    }

    public final byte[] save() {
        byte[] data = new byte[getSize()];
        Arrays.fill(data, (byte) 0);
        ByteBuffer buf = ByteBuffer.wrap(data);
        context.charsetDecoder.setup(buf);
        buf.putInt(first);
        buf.putInt(second);
        buf.putInt(third);
        buf.putInt(fourth);
        return data;
    }
}
