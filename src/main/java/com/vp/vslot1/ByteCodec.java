package com.vp.vslot1;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * The byte codec behind GD.byteCodec: little-endian ints and longs, UTF-8 strings
 * (decoded up to the first NUL of a fixed-size field).
 */
public final class ByteCodec {
	static final Charset UTF8 = Charset.forName("UTF-8");

	public final void setup(ByteBuffer buf) {
		buf.order(ByteOrder.LITTLE_ENDIAN);
	}

	/**
	 * Reads the first four bytes as a little-endian int; e.g. {1, 0, 0, 0} gives 1. Fewer than
	 * four bytes throw BufferUnderflowException.
	 */
	public final int bytesToInt(byte[] bytes) {
		return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt();
	}

	public final long decodeLong(byte[] bytes) {
		return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getLong();
	}

	public final byte[] intToBytes(int value) {
		return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array();
	}

	public final byte[] encode(String s) {
		return s.getBytes(UTF8);
	}

	public final String decode(byte[] bytes) {
		// Decoding stops at the first zero byte; with none, the whole array is decoded.
		int n = 0;
		while (n < bytes.length && bytes[n] != 0)
			n++;
		return new String(bytes, 0, n, UTF8);
	}
}
