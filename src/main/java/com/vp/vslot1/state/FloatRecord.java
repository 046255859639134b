/*
 * Stores four ints, two per-reel float arrays and four more ints as one byte block. Both arrays
 * are sized from context.reelCount when reset first runs, so load and save expect that same
 * reelCount. Both paths go through the buffer prepared by byteCodec.setup in the same field order.
 */
package com.vp.vslot1.state;

import com.vp.vslot1.GD;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class FloatRecord {
    GD context;

    public int mode;
    public int requestId;
    public int betValue;
    public int lineCount;
    /**
     * Allocated once, with reelCount entries, in reset; later resets only zero it.
     */
    public float[] reelOffsets = null; //[reelCount]
    public float[] targetOffsets = null; //[reelCount]
    public int gain;
    public int offset;
    public int limit;
    public int extent;

    public FloatRecord(GD context) {
        this.context = context;
        reset();
    }

    public final void reset() {
        mode = 0;
        requestId = 0;
        betValue = 0;
        lineCount = 0;
        // The null check lets reset run again without reallocating, and the loops then zero every
        // entry.
        if (reelOffsets == null)
            reelOffsets = new float[context.reelCount];
        for (int i = 0; i < context.reelCount; ++i)
            reelOffsets[i] = 0;
        if (targetOffsets == null)
            targetOffsets = new float[context.reelCount];
        for (int i = 0; i < context.reelCount; ++i)
            targetOffsets[i] = 0;
        gain = 0;
        offset = 0;
        limit = 0;
        extent = 0;
    }

    public final void load(byte[] data) {
        ByteBuffer buf = ByteBuffer.wrap(data);
        context.byteCodec.setup(buf);
        ((Buffer) buf).clear();
        // data must hold getSize bytes in this layout, or getInt or getFloat throws
        // BufferUnderflowException.
        mode = buf.getInt();
        requestId = buf.getInt();
        betValue = buf.getInt();
        lineCount = buf.getInt();
        for (int i = 0; i < context.reelCount; ++i)
            reelOffsets[i] = buf.getFloat();
        for (int i = 0; i < context.reelCount; ++i)
            targetOffsets[i] = buf.getFloat();
        gain = buf.getInt();
        offset = buf.getInt();
        limit = buf.getInt();
        extent = buf.getInt();
    }

    /**
     * Adding 3 and clearing the low two bits rounds up to a multiple of 4. With intSize and
     * floatSize 4 and reelCount 5, 16 + 20 + 20 + 16 = 72 is already aligned, so the result stays
     * 72.
     */
    public final int getSize() {
        return (
                context.fieldSizes.intSize * 4 + /*mode, flags, count, index*/
                context.fieldSizes.floatSize * context.reelCount +
                context.fieldSizes.floatSize * context.reelCount +
                context.fieldSizes.intSize * 4 /*gain, offset, limit, extent*/
                + 3) & ~3;
    }

    /**
     * Write order must match load: four ints, reelOffsets, targetOffsets, four ints.
     */
    public final byte[] save() {
        // Any rounding bytes after extent stay 0 because putInt never reaches them.
        byte[] data = new byte[getSize()];
        Arrays.fill(data, (byte) 0);
        ByteBuffer buf = ByteBuffer.wrap(data);
        context.byteCodec.setup(buf);
        buf.putInt(mode);
        buf.putInt(requestId);
        buf.putInt(betValue);
        buf.putInt(lineCount);
        for (int i = 0; i < context.reelCount; ++i)
            buf.putFloat(reelOffsets[i]);
        for (int i = 0; i < context.reelCount; ++i)
            buf.putFloat(targetOffsets[i]);
        buf.putInt(gain);
        buf.putInt(offset);
        buf.putInt(limit);
        buf.putInt(extent);
        return data;
    }
}
