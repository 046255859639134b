/*
 * Serializes result and top as two ints. save uses putInt on a buffer prepared by byteCodec.setup.
 * load takes the bytes one at a time and decodes each group of four with byteCodec.bytesToInt, so
 * any change to either codec method must keep the two paths in step.
 */
package com.vp.vslot1.state;

import com.vp.vslot1.GD;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Two ints, result then top, stored back to back.
 */
public final class ScoreRecord {
    GD context;

    public int result;
    public int top;

    public ScoreRecord(GD context) {
        this.context = context;
        result = 0;
        top = 0;
    }

    public final void load(byte[] data) {
        ByteBuffer buf = ByteBuffer.wrap(data);
        context.byteCodec.setup(buf);
        ((Buffer) buf).clear();
        // Each get advances the position, so the second group reads bytes 4-7. Fewer than 8 bytes
        // throws BufferUnderflowException.
        byte[] bytes = new byte[4];
        bytes[0] = buf.get();
        bytes[1] = buf.get();
        bytes[2] = buf.get();
        bytes[3] = buf.get();
        result = context.byteCodec.bytesToInt(bytes);
        bytes[0] = buf.get();
        bytes[1] = buf.get();
        bytes[2] = buf.get();
        bytes[3] = buf.get();
        top = context.byteCodec.bytesToInt(bytes);
    }

    public final int getSize() {
        return (
                context.fieldSizes.intSize +
                context.fieldSizes.intSize
                + 3) & ~3;
    }

    public final byte[] save() {
        byte[] data = new byte[getSize()];
        Arrays.fill(data, (byte) 0);
        ByteBuffer buf = ByteBuffer.wrap(data);
        context.byteCodec.setup(buf);
        buf.putInt(result);
        buf.putInt(top);
        return data;
    }
};
