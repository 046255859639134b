/*
 * Copies a 32-byte key and two ints between the fields and a byte array at fixed offsets. Each int
 * is converted through byteCodec's intToBytes and bytesToInt instead of a ByteBuffer.
 */
package com.vp.vslot1.state;

import com.vp.vslot1.GD;

import java.util.Arrays;

/**
 * Layout is a 32-byte key, coins at offset 32, flags at offset 36.
 */
public final class KeyedRecord {
    /**
     * Package-private, so only code in this package can set the key that save writes.
     */
    byte[] key = null; //[32];
    GD context;

    public int coins;
    public int flags;

    public KeyedRecord(GD context) {
        this.context = context;
        if (key == null)
            key = new byte[32/*KEY_LEN*/];
        Arrays.fill(key, (byte) 0);
        coins = 0;
        flags = 0;
    }

    /**
     * With intSize 4, 32 + 4 + 4 = 40, already a multiple of 4. The offsets 32 and 36 used by load
     * and save are fixed numbers, not derived from intSize.
     */
    public final int getSize() {
        return (
                32/*KEY_LEN*/ +
                context.fieldSizes.intSize +
                context.fieldSizes.intSize
                + 3) & ~3;
    }

    /**
     * data must hold at least 40 bytes, or arraycopy throws IndexOutOfBoundsException.
     */
    public final void load(byte[] data) {
        byte[]bytes = new byte[4];
        System.arraycopy(data, 0, key, 0, /*KEY_LEN*/32);
        System.arraycopy(data, 32, bytes, 0, 4);
        coins = context.byteCodec.bytesToInt(bytes);
        System.arraycopy(data, 36, bytes, 0, 4);
        flags = context.byteCodec.bytesToInt(bytes);
    }

    public final byte[] save() {
        byte[] data = new byte[getSize()];
        Arrays.fill(data, (byte) 0);
        System.arraycopy(key, 0, data, 0, /*KEY_LEN*/32);
        System.arraycopy(context.byteCodec.intToBytes(coins), 0, data, 32, 4);
        System.arraycopy(context.byteCodec.intToBytes(flags), 0, data, 36, 4);
        return data;
    }
};
