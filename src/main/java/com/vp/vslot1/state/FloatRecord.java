package com.vp.vslot1.state;

import com.vp.vslot1.GD;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Two per-reel float arrays sit between two groups of four ints.
 */
public final class FloatRecord {
    GD context;

    public int mode;
    public int flags;
    public int count;
    public int index;
    public float[] weights = null; //[reelCount]
    public float[] biases = null; //[reelCount]
    public int gain;
    public int offset;
    public int limit;
    public int extent;

    /**
     * The arrays are sized from reelCount at construction; they must not be changed afterward.
     */
    public FloatRecord(GD context) {
        this.context = context;
        reset();
    }

    /**
     * Arrays are only allocated when null, so later resets reuse them and keep the length set at
     * creation.
     */
    public final void reset() {
        mode = 0;
        flags = 0;
        count = 0;
        index = 0;
        if (weights == null)
            weights = new float[context.reelCount];
        for (int i = 0; i < context.reelCount; ++i)
            weights[i] = 0;
        if (biases == null)
            biases = new float[context.reelCount];
        for (int i = 0; i < context.reelCount; ++i)
            biases[i] = 0;
        gain = 0;
        offset = 0;
        limit = 0;
        extent = 0;
    }

    /**
     * Reads reelCount floats per array; data must match the size for the current reelCount.
     */
    public final void load(byte[] data) {
        ByteBuffer buf = ByteBuffer.wrap(data);
        context.charsetDecoder.setup(buf);
        ((Buffer) buf).clear();
        mode = buf.getInt();
        flags = buf.getInt();
        count = buf.getInt();
        index = buf.getInt();
        for (int i = 0; i < context.reelCount; ++i)
            weights[i] = buf.getFloat();
        for (int i = 0; i < context.reelCount; ++i)
            biases[i] = buf.getFloat();
        gain = buf.getInt();
        offset = buf.getInt();
        limit = buf.getInt();
        extent = buf.getInt();
    }

    /**
     * With 4-byte ints and floats and reelCount 5: 16 + 20 + 20 + 16 = 72 bytes.
     */
    public final int getSize() {
        return (
                context.resourceLoader.intSize * 4 + /*mode, flags, count, index*/
                context.resourceLoader.floatSize * context.reelCount +
                context.resourceLoader.floatSize * context.reelCount +
                context.resourceLoader.intSize * 4 /*gain, offset, limit, extent*/
                + 3) & ~3;
    }

    /**
     * Write order must match load: four ints, weights, biases, four ints.
     */
    public final byte[] save() {
        byte[] data = new byte[getSize()];
        Arrays.fill(data, (byte) 0);
        ByteBuffer buf = ByteBuffer.wrap(data);
        context.charsetDecoder.setup(buf);
        buf.putInt(mode);
        buf.putInt(flags);
        buf.putInt(count);
        buf.putInt(index);
        for (int i = 0; i < context.reelCount; ++i)
            buf.putFloat(weights[i]);
        for (int i = 0; i < context.reelCount; ++i)
            buf.putFloat(biases[i]);
        buf.putInt(gain);
        buf.putInt(offset);
        buf.putInt(limit);
        buf.putInt(extent);
        return data;
    }
}
