package com.vp.vslot1.state;

import com.vp.vslot1.GD;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * The user's coins followed by a fixed block of 7 stats; all 7 are always stored.
 */
public final class IntArrayRecord {
    GD context;

    public int coins;
    public int[] stats; //[SLOT_IDX_COUNT];

    public IntArrayRecord(GD context) {
        this.context = context;
        coins = 0;
        stats = new int[7/*SLOT_IDX_COUNT*/];
    }

    /**
     * With a 4-byte int, 4 + 7 * 4 = 32 bytes.
     */
    public final int getSize() {
        return (
                context.fieldSizes.intSize +
                7/*SLOT_IDX_COUNT*/ * context.fieldSizes.intSize
                + 3) & ~3;
    }

    /**
     * Reads all 7 stats, so data must hold 32 bytes.
     */
    public final void load(byte[] data) {
        ByteBuffer buf = ByteBuffer.wrap(data);
        context.byteCodec.setup(buf);
        ((Buffer) buf).clear();
        coins = buf.getInt();
        for (int i = 0; i < 7/*SLOT_IDX_COUNT*/; ++i)
            stats[i] = buf.getInt();
    }

    public final byte[] save() {
        byte[] data = new byte[getSize()];
        Arrays.fill(data, (byte) 0);
        ByteBuffer buf = ByteBuffer.wrap(data);
        context.byteCodec.setup(buf);
        buf.putInt(coins);
        for (int i = 0; i < 7/*SLOT_IDX_COUNT*/; ++i)
            buf.putInt(stats[i]);
        return data;
    }
}
