/*
 * Game server stand-in, part 3: one packet of the game's m/g protocol as the client's own code defines it
 * (net.PacketHeader, net.PacketBuffer.encode/decode): a 20-byte little-endian header (magic 0x7777, scrambled signal,
 * payload length, type 2, sequence, checksum) and a payload scrambled with GD.lookupTable.
 */
package com.vp.server;

import com.vp.vslot1.GD;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Packet {
	public static final int HEADER = 20;
	public static final int MAX = 4096;
	public static final short MAGIC = (short) 0x7777;

	public int signal;
	public byte[] payload;

	Packet(int signal, byte[] payload) {
		this.signal = signal;
		this.payload = payload;
	}

	/** A whole packet as the client's PacketBuffer.encode leaves it: header and scrambled payload. */
	static byte[] encode(int signal, int sequence, byte[] payload) {
		byte[] t = GD.lookupTable;
		short seq = (short) sequence;
		int c = t[seq & 0xFF] & 0xFF;
		byte k = t[(seq + 95) & 0xFF];
		int extra = c & 0x3F;
		byte[] out = new byte[HEADER + payload.length];
		for (int i = 0; i < payload.length; i++) {
			extra += payload[i] & 0x5F;
			out[HEADER + i] = (byte) ((byte) (payload[i] + k) ^ k);
		}
		extra += (short) signal;
		ByteBuffer h = ByteBuffer.wrap(out, 0, HEADER).order(ByteOrder.LITTLE_ENDIAN);
		h.putShort(MAGIC);
		h.putShort((short) ((short) signal + c));
		h.putInt(payload.length);
		h.put((byte) 2);
		h.put((byte) 0);
		h.put((byte) 0);
		h.put((byte) 0);
		h.putShort(seq);
		h.putShort((short) 0);
		h.putInt(extra);
		return out;
	}

	/**
	 * Undoes encode for a header and its payload (descrambled in place); null when the checksum does not match.
	 * A packet of type other than 2 is taken as plain.
	 */
	static Packet decode(byte[] header, byte[] payload) {
		ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
		short size = h.getShort(2);
		byte type = header[8];
		short seq = h.getShort(12);
		int extra = h.getInt(16);
		if (type != 2) {
			return new Packet(size, payload);
		}
		byte[] t = GD.lookupTable;
		int c = t[seq & 0xFF] & 0xFF;
		byte k = t[(seq + 95) & 0xFF];
		short signal = (short) (size - c);
		int check = c & 0x3F;
		for (int i = 0; i < payload.length; i++) {
			payload[i] = (byte) ((byte) (payload[i] ^ k) - k);
			check += payload[i] & 0x5F;
		}
		if (extra - check != signal) {
			return null;
		}
		return new Packet(signal, payload);
	}
}
