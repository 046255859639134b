package com.vp.vslot1.state;

import com.vp.vslot1.GD;

import java.util.Arrays;

/**
 * Byte block whose length comes from shopItemCount at construction.
 */
public final class SizedBufferRecord {
    public byte[] data = null; //[shopItemCount];
    GD context;

    public SizedBufferRecord(GD context) {
        this.context = context;
        if (data == null)
            data = new byte[context.shopItemCount];
        Arrays.fill(data, (byte) 0);
    }

    /**
     * Rounded up, so shopItemCount 10 gives 12 bytes; the extra bytes stay zero.
     */
    public final int getSize() {
        return (
                context.shopItemCount
                + 3) & ~3;
    }

    /**
     * Copies exactly shopItemCount bytes; dat must be at least that long.
     */
    public final void load(byte[] dat) {
        System.arraycopy(dat, 0, data, 0, context.shopItemCount);
    }

    public final byte[] save() {
        byte[] dat = new byte[getSize()];
        Arrays.fill(dat, (byte) 0);
        System.arraycopy(data, 0, dat, 0, context.shopItemCount);
        return dat;
    }
};
