/*
 * Reuses BaseRecord's five-int layout and field order but rounds its size up to a multiple of 4.
 * Its overrides are final, so no subclass can change them.
 */
package com.vp.vslot1.state;

import com.vp.vslot1.GD;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class PaddedRecord extends BaseRecord {
    public PaddedRecord(GD context) {
        super(context);
        // super(context) already called reset, which dispatches to the override here, so this
        // zeroes the fields a second time.
        super.reset();
    }

    @Override
    public final void reset() {
        super.reset();
    }

    @Override
	public final void load(byte[] data) {
        ByteBuffer buf = ByteBuffer.wrap(data);
        context.byteCodec.setup(buf);
        ((Buffer) buf).clear();
        super.readFrom(buf);
    }

    @Override
    public final int getSize() {
        // With intSize 4, 20 + 3 = 23, and & ~3 brings it back to 20.
        return (super.getSize() + 3) & ~3;
    }

    @Override
    public final byte[] save() {
        byte[] data = new byte[getSize()];
        Arrays.fill(data, (byte) 0);
        ByteBuffer buf = ByteBuffer.wrap(data);
        context.byteCodec.setup(buf);
        super.writeTo(buf);
        return data;
    }
}
