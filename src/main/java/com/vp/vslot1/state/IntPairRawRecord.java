/*
 * Stores two ints, low then high, as 4-byte chunks converted by byteCodec's bytesToInt and
 * intToBytes rather than through a ByteBuffer.
 */
package com.vp.vslot1.state;

import com.vp.vslot1.GD;

import java.util.Arrays;

public final class IntPairRawRecord {
    GD context;

    public int low, high;

    public IntPairRawRecord(GD context) {
        this.context = context;
        low = high = 0;
    }

    public final void load(byte[] data) {
        // One scratch array is reused: the first copy takes bytes 0-3 for low and the second takes
        // bytes 4-7 for high. data therefore needs at least 8 bytes.
        byte[] bytes = new byte[4];
        System.arraycopy(data, 0, bytes, 0, bytes.length);
        low = context.byteCodec.bytesToInt(bytes);
        System.arraycopy(data, bytes.length, bytes, 0, bytes.length);
        high = context.byteCodec.bytesToInt(bytes);
    }

    public final int getSize() {
        return (
                context.fieldSizes.intSize +
                context.fieldSizes.intSize
                + 3) & ~3;
    }

    public final byte[] save() {
        byte[] data = new byte[getSize()];
        Arrays.fill(data, (byte) 0);
        System.arraycopy(context.byteCodec.intToBytes(low), 0, data, 0, 4);
        System.arraycopy(context.byteCodec.intToBytes(high), 0, data, 4, 4);
        return data;
    }
};
