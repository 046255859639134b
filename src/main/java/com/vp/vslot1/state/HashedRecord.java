package com.vp.vslot1.state;

import com.vp.vslot1.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Fixed-layout record of a 32-byte item name followed by one int, the coins.
 */
public final class HashedRecord {
    public byte[] item = null; // [32];
    GD context;

    public int coins;

    public HashedRecord(GD context) {
        this.context = context;

        if (item == null)
            item = new byte[32/*KEY_LEN*/];
        Arrays.fill(item, (byte) 0);
        coins = 0;
    }

    /**
     * Rounded up to a multiple of 4; with a 4-byte int, 32 + 4 = 36 stays 36.
     */
    public final int getSize() {
        return (
                32/*KEY_LEN*/ +
                context.fieldSizes.intSize
                + 3) & ~3;
    }

    /**
     * Reads item then coins in save order; data must hold at least 36 bytes.
     */
    public final void load(byte[] data) {
        ByteBuffer buf = ByteBuffer.wrap(data);
        context.byteCodec.setup(buf);
        buf.get(item, 0, /*KEY_LEN*/32);
        coins = buf.getInt();
    }

    public final byte[] save() {
        byte[] data = new byte[getSize()];
        Arrays.fill(data, (byte) 0);
        ByteBuffer buf = ByteBuffer.wrap(data);
        context.byteCodec.setup(buf);
        buf.put(item, 0, /*KEY_LEN*/32);
        buf.putInt(coins);
        return data;
    }
};
