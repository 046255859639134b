/*
 * Keeps three small int arrays and flattens them in a fixed order. allocate creates them on first
 * use and zeroes them. load decodes consecutive 4-byte chunks with byteCodec.bytesToInt, and save
 * writes the same order with putInt on the buffer byteCodec.setup prepares.
 */
package com.vp.vslot1.state;

import com.vp.vslot1.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Layout is roomMinMoney[1], lobbyMinMoney[1], then bonusPlayCount[3], 20 bytes with a 4-byte
 * int.
 */
public final class IntSlotRecord {
    public int[] roomMinMoney = null; //[1];
    public int[] lobbyMinMoney = null; //[1];
    public int[] bonusPlayCount = null; //[3];
    GD context;

    public IntSlotRecord(GD context) {
        this.context  = context;
        allocate();
    }

    /**
     * Creates only the arrays that are still null, then zeroes every entry, so a second call
     * resets the values without replacing the arrays.
     */
    private void allocate() {
        if (roomMinMoney == null)
            roomMinMoney = new int[1];
        for (int i = 0; i < 1; ++i)
            roomMinMoney[i] = 0;
        if (lobbyMinMoney == null)
            lobbyMinMoney = new int[1];
        for (int i = 0; i < 1; ++i)
            lobbyMinMoney[i] = 0;
        if (bonusPlayCount == null)
            bonusPlayCount = new int[3];
        for (int i = 0; i < 3; ++i)
            bonusPlayCount[i] = 0;
    }

    /**
     * The five ints are rounded up to a multiple of 4, which adds nothing whenever intSize is
     * itself a multiple of 4.
     */
    public final int getSize() {
        return (
                context.fieldSizes.intSize * 1 +
                context.fieldSizes.intSize * 1 +
                context.fieldSizes.intSize * 3
                + 3) & ~3;
    }

    public final void load(byte[] data) {
        byte[] bytes = new byte[4];
        // base walks the data 4 bytes at a time: roomMinMoney[0] from offset 0, lobbyMinMoney[0]
        // from 4, and bonusPlayCount from 8, 12 and 16. data therefore needs at least 20 bytes, or
        // arraycopy throws IndexOutOfBoundsException.
        int base = 0;
        for (int i = 0; i < 1; ++i) {
            System.arraycopy(data, base, bytes, 0, 4);
            base += 4;
            roomMinMoney[i] = context.byteCodec.bytesToInt(bytes);
        }
        for (int i = 0; i < 1; ++i) {
            System.arraycopy(data, base, bytes, 0, 4);
            base += 4;
            lobbyMinMoney[i] = context.byteCodec.bytesToInt(bytes);
        }
        for (int i = 0; i < 3; ++i) {
            System.arraycopy(data, base, bytes, 0, 4);
            base += 4;
            bonusPlayCount[i] = context.byteCodec.bytesToInt(bytes);
        }
    }

    public final byte[] save() {
        byte[] data = new byte[getSize()];
        Arrays.fill(data, (byte) 0);
        ByteBuffer buf = ByteBuffer.wrap(data);
        context.byteCodec.setup(buf);
        for (int i = 0; i < 1; ++i)
            buf.putInt(roomMinMoney[i]);
        for (int i = 0; i < 1; ++i)
            buf.putInt(lobbyMinMoney[i]);
        for (int i = 0; i < 3; ++i)
            buf.putInt(bonusPlayCount[i]);
        return data;
    }
}
