/*
 * Converts a 20-byte packet header between the raw array and typed fields. parseFrom and parseAt
 * copy 20 bytes into raw and parse them, serialize writes the fields back into raw in the same
 * order, and copyRaw puts raw at the start of a packet. Both directions let byteCodec.setup
 * configure the ByteBuffer first.
 */
package com.vp.vslot1.net;

import com.vp.vslot1.GD;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class PacketHeader {
	GD context;
	public byte[] raw = null;
	public short magic;
	public short signal;
	public int payloadLength;
	public byte type;
	public byte flags;
	public byte reserved;
	public byte pad;
	public short sequence;
	public short spare;
	public int checksum;

	public PacketHeader(GD c) {
		this.context = c;
		reset();
	}

	/**
	 * Layout: magic 0-1, signal 2-3, payloadLength 4-7, type, flags, reserved and pad 8-11,
	 * sequence 12-13, spare 14-15, checksum 16-19.
	 */
	private void parse() {
		ByteBuffer bb = ByteBuffer.wrap(raw);
		context.byteCodec.setup(bb);
		((Buffer) bb).clear();
		magic = bb.getShort();
		signal = bb.getShort();
		payloadLength = bb.getInt();
		type = bb.get();
		flags = bb.get();
		reserved = bb.get();
		pad = bb.get();
		sequence = bb.getShort();
		spare = bb.getShort();
		checksum = bb.getInt();
	}

	public final void reset() {
		if (this.raw == null) {
			this.raw = new byte[20];
		}
		Arrays.fill(this.raw, (byte) 0);
		this.magic = 0;
		this.signal = 0;
		this.payloadLength = 0;
		this.type = 0;
		this.flags = 0;
		this.reserved = 0;
		this.pad = 0;
		this.sequence = 0;
		this.spare = 0;
		this.checksum = 0;
	}

	public final void parseFrom(byte[] packet) {
		System.arraycopy(packet, 0, this.raw, 0, 20);
		parse();
	}

	public final void parseAt(byte[] packet, int offset) {
		System.arraycopy(packet, offset, this.raw, 0, 20);
		parse();
	}

	/**
	 * Must be called after changing fields, or copyRaw copies stale bytes.
	 */
	final void serialize() {
		ByteBuffer b = ByteBuffer.wrap(raw);
		context.byteCodec.setup(b);
		((Buffer) b).clear();
		b.putShort(magic);
		b.putShort(signal);
		b.putInt(payloadLength);
		b.put(type);
		b.put(flags);
		b.put(reserved);
		b.put(pad);
		b.putShort(sequence);
		b.putShort(spare);
		b.putInt(checksum);
	}

	public final void copyRaw(byte[] dst) {
		System.arraycopy(this.raw, 0, dst, 0, 20);
	}
}
