package com.vp.vslot1.state;

import com.vp.vslot1.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Layout is a 32-byte product id, a 64-byte payload, then one int counter.
 */
public final class WideHashRecord {
    public byte[] productId = null; //[32]
    public byte[] payload = null; //[64]
    GD context;

    public int counter;

    public WideHashRecord(GD context) {
        this.context = context;

        if (productId == null)
            productId = new byte[32/*KEY_LEN*/];
        if (payload == null)
            payload = new byte[64];
        Arrays.fill(productId, (byte) 0);
        Arrays.fill(payload, (byte) 0);
        counter = 0;
    }

    /**
     * With a 4-byte int, 32 + 64 + 4 = 100, already a multiple of 4.
     */
    public final int getSize() {
        return (
                32/*KEY_LEN*/ +
                64 +
                context.fieldSizes.intSize
                + 3) & ~3;
    }

    /**
     * Write order must match any reader of this layout: productId, payload, counter.
     */
    public final byte[] save() {
        byte[] data = new byte[getSize()];
        Arrays.fill(data, (byte) 0);
        ByteBuffer buf = ByteBuffer.wrap(data);
        context.byteCodec.setup(buf);
        buf.put(productId, 0, /*KEY_LEN*/32);
        buf.put(payload, 0, 64);
        buf.putInt(counter);
        return data;
    }
};
