package com.vp.vslot1;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * The byte codec behind GD.charsetDecoder: little-endian ints and longs, UTF-8 strings
 * (decoded up to the first NUL of a fixed-size field).
 */
public final class ByteCodec {
	static final Charset UTF8 = Charset.forName("UTF-8");

	public final void setup(ByteBuffer buf) {
		buf.order(ByteOrder.LITTLE_ENDIAN);
	}

	public final void prepare(ByteBuffer buf) {
		setup(buf);
	}

	public final void applyByteOrder(ByteBuffer buf) {
		setup(buf);
	}

	public final int toInt(byte[] bytes) {
		return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt();
	}

	public final int decodeInt(byte[] bytes) {
		return toInt(bytes);
	}

	public final int bytesToInt(byte[] bytes) {
		return toInt(bytes);
	}

	public final long toLong(byte[] bytes) {
		return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getLong();
	}

	public final long decodeLong(byte[] bytes) {
		return toLong(bytes);
	}

	public final byte[] toBytes(int value) {
		return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array();
	}

	public final byte[] intToBytes(int value) {
		return toBytes(value);
	}

	public final byte[] toBytes(String s) {
		return s.getBytes(UTF8);
	}

	public final byte[] encode(String s) {
		return toBytes(s);
	}

	public final String decode(byte[] bytes) {
		int n = 0;
		while (n < bytes.length && bytes[n] != 0)
			n++;
		return new String(bytes, 0, n, UTF8);
	}

	public final String decodeString(byte[] bytes) {
		return decode(bytes);
	}

	public final String lookup(byte[] bytes) {
		return decode(bytes);
	}
}
