/*
 * Holds one int, roomType, which save writes into an array getSize bytes long, rounded up to a
 * multiple of 4.
 */
package com.vp.vslot1.state;

import com.vp.vslot1.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class IntRecord {
    GD context;

    public int roomType;

    public IntRecord(GD context) {
        this.context = context;
        roomType = 0;
    }

    /**
     * With intSize 4, (4 + 3) & ~3 is 4.
     */
    public final int getSize() {
        return (
                context.fieldSizes.intSize
                + 3) & ~3;
    }

    public final byte[] save() {
        byte[] data = new byte[getSize()];
        Arrays.fill(data, (byte) 0);
        ByteBuffer buf = ByteBuffer.wrap(data);
        context.byteCodec.setup(buf);
        buf.putInt(roomType);
        return data;
    }
}
