/*
 * Stores two ints, result then second, for example as an 8-byte block when intSize is 4. save
 * writes them with putInt on the buffer byteCodec.setup prepares. load pulls four raw bytes per
 * field and passes them to byteCodec.bytesToInt.
 */
package com.vp.vslot1.state;

import com.vp.vslot1.GD;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class IntPairRecord {
    GD context;

    public int result;
    int second;

    public IntPairRecord(GD context) {
        this.context = context;
        result = 0;
        second = 0;
    }

    public final void load(byte[] data) {
        ByteBuffer buf = ByteBuffer.wrap(data);
        context.byteCodec.setup(buf);
        ((Buffer) buf).clear();
        // Each get advances the buffer position, so the second group reads bytes 4-7. data shorter
        // than 8 bytes throws BufferUnderflowException.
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
        second = context.byteCodec.bytesToInt(bytes);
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
        buf.putInt(second);
        return data;
    }
}
