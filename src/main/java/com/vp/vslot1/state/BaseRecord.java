/*
 * Holds five ints and converts them to and from a byte array through a ByteBuffer prepared by the
 * context's byteCodec. save sizes the array from getSize and fills it with writeTo. load wraps the
 * bytes and fills the fields with readFrom, so both paths depend on the same field order.
 */
package com.vp.vslot1.state;

import com.vp.vslot1.GD;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class BaseRecord {
    public int first, gameType, third, fourth, fifth;
    GD context;

    public BaseRecord(GD context) {
    	this.context = context;
        reset();
    }

    public void reset() {
        first = 0;
        gameType = 0;
        third = 0;
        fourth = 0;
        fifth = 0;
    }

    public final void writeTo(ByteBuffer buf) {
        buf.putInt(first);
        buf.putInt(gameType);
        buf.putInt(third);
        buf.putInt(fourth);
        buf.putInt(fifth);
    }

    public void load(byte[] data) {
        ByteBuffer buf = ByteBuffer.wrap(data);
        context.byteCodec.setup(buf);
        ((Buffer) buf).clear();

        // data must hold at least five ints, or getInt throws BufferUnderflowException.
        readFrom(buf);
    }

    /**
     * Returns five times intSize with no rounding, for example 20 when intSize is 4.
     */
    public int getSize() {
        return context.fieldSizes.intSize * 5;
    }

    public final void readFrom(ByteBuffer buf) {
        first = buf.getInt();
        gameType = buf.getInt();
        third = buf.getInt();
        fourth = buf.getInt();
        fifth = buf.getInt();
    }

    public byte[] save() {
        byte[] data = new byte[getSize()];
        Arrays.fill(data, (byte) 0);
        ByteBuffer buf = ByteBuffer.wrap(data);
        context.byteCodec.setup(buf);
        this.writeTo(buf);
        return data;
    }
};
