/*
 * Keeps a fixed 2000-byte block and copies it whole in and out. load overwrites data in place, and
 * save returns a newly allocated copy.
 */
package com.vp.vslot1.state;

import com.vp.vslot1.GD;

import java.util.Arrays;

public final class BufferRecord {
    public byte[] data = null; //[BUFFER_SIZE];
    GD context;

    public BufferRecord(GD context) {
        this.context = context;
        if (data == null)
            data = new byte[2000];
        Arrays.fill(data, (byte) 0);
    }

    public final int getSize() {
        return 2000;
    }

    /**
     * A dat shorter than 2000 bytes makes arraycopy throw IndexOutOfBoundsException.
     */
    public final void load(byte[] dat) {
        System.arraycopy(dat, 0, data, 0, 2000);
    }

    public final byte[] save() {
        byte[] dat = new byte[getSize()];
        Arrays.fill(dat, (byte) 0);
        System.arraycopy(data, 0, dat, 0, 2000);
        return dat;
    }
};
