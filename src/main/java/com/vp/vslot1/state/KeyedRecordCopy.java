/*
 * Writes a 32-byte key, counter and flags into a byte array at fixed offsets 0, 32 and 36, each
 * int converted by byteCodec.intToBytes.
 */
package com.vp.vslot1.state;

import com.vp.vslot1.GD;

import java.util.Arrays;

public final class KeyedRecordCopy {
    byte[] key = null; //[32];
    GD context;

    /**
     * counter and flags are package-private, so only code in this package sets what save writes.
     */
    int counter;
    int flags;

    public KeyedRecordCopy(GD context) {
        this.context = context;

        if (key == null)
            key = new byte[32/*KEY_LEN*/];
        Arrays.fill(key, (byte) 0);
        counter = 0;
        flags = 0;
    }

    /**
     * With intSize 4 this is 32 + 4 + 4 = 40 bytes.
     */
    public final int getSize() {
        return (
                32/*KEY_LEN*/ +
                        context.fieldSizes.intSize +
                        context.fieldSizes.intSize
                + 3) & ~3;
    }

    public final byte[] save() {
        byte[] data = new byte[getSize()];
        Arrays.fill(data, (byte) 0);
        System.arraycopy(key, 0, data, 0, /*KEY_LEN*/32);
        System.arraycopy(context.byteCodec.intToBytes(counter), 0, data, 32, 4);
        System.arraycopy(context.byteCodec.intToBytes(flags), 0, data, 36, 4);
        return data;
    }
};
