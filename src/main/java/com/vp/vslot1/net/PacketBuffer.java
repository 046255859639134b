/*
 * Builds and parses one packet in a 4096-byte buffer whose first 20 bytes are the header.
 * writeSignal starts a packet, writeInt and writeBytes append payload and grow payloadLength, and
 * encode scrambles the payload with a table-derived key. decode reverses that for type 2 packets,
 * checks the checksum, and leaves readOffset at the payload for readBytes. The header object is
 * re-parsed from the buffer on each write, so the buffer bytes are the source of truth.
 */
package com.vp.vslot1.net;

import com.vp.vslot1.GD;

import java.util.Arrays;

public class PacketBuffer {
	protected GD context;
	public int signalId = 0;
	/**
	 * End of written data; equals header plus payload length and is the byte count send writes.
	 */
	int writeOffset;
	/**
	 * Next byte readBytes returns; decode sets it to 20, just past the header.
	 */
	int readOffset;
	byte[] buffer = null;

	PacketHeader header = null;

	// Scrambles the payload and stores a checksum in the header (type 2 marks an encoded packet)
	public final void encode() {
		this.header.parseFrom(this.buffer);
		if (this.header.type == 2)
			return;
		byte[] packet = this.buffer;
		this.header.parseFrom(packet);
		this.header.signal = ((short) this.signalId);
		if (this.header.type == 2)
			return;
		// checksum = (c & 0x3F) + the sum of each plaintext byte & 0x5F + the original signal;
		// decode rebuilds the same sum to verify it.
		short c = (short) (context.lookupTable[this.header.sequence & 0x00FF] & 0x00FF);
		this.header.checksum = (c & 0x003F);
		for (int i = 0; i < this.header.payloadLength; ++i) {
			this.header.checksum += (packet[20 + i] & 0x005F);
			// The key depends only on the sequence, so every payload byte in a packet uses the
			// same key.
			byte key = context.lookupTable[(this.header.sequence + 95) & 0x00FF];
			// Add then XOR; decode undoes it with XOR then subtract.
			packet[20 + i] += key;
			packet[20 + i] ^= key;
		}
		this.header.checksum += this.header.signal;
		c = (short) (context.lookupTable[this.header.sequence & 0x00FF] & 0x00FF);
		this.header.signal += c;
		this.header.type = 2;
		// Re-parsing the buffer restores the other header fields, so the three changed ones are
		// saved and reapplied before the header is written back.
		short saved_signal = this.header.signal;
		byte saved_type = this.header.type;
		int saved_checksum = this.header.checksum;
		this.header.parseFrom(packet);
		this.header.signal = saved_signal;
		this.header.type = saved_type;
		this.header.checksum = saved_checksum;
		this.header.serialize();
		this.header.copyRaw(packet);
	}

	/**
	 * Clears the buffer and writes a plain type 1 header with an empty payload; writing resumes at
	 * offset 20.
	 */
	public final void writeSignal(int signal) {
		init(context);
		this.writeOffset = 20;
		this.header.parseFrom(this.buffer);
		this.header.magic = (short) 0x7777;
		this.header.signal = (short) signal;
		this.header.type = 1;
		this.header.serialize();
		this.header.copyRaw(this.buffer);
	}

	/**
	 * The buffer and header are allocated once and reused; each call zeroes them and rewinds both
	 * offsets.
	 */
	public final void init(GD ctx) {
		this.context = ctx;
		if (this.buffer == null) {
			this.buffer = new byte[4096];
		}
		if (this.header == null) {
			this.header = new PacketHeader(this.context);
		}
		this.writeOffset = 0;
		this.readOffset = 0;
		Arrays.fill(this.buffer, (byte) 0);
		this.header.reset();
	}

	/**
	 * Copies length bytes in; packets whose type is not 2 are accepted unchanged, type 2 ones only
	 * if unscrambling matches the checksum.
	 */
	public final boolean decode(byte[] src, int length) {
		init(this.context);
		if (this.buffer == null) return false;
		if (src == null || length < 0 || length > src.length || length > this.buffer.length) return false;
		System.arraycopy(src, 0, this.buffer, 0, length);
		this.header.parseFrom(this.buffer);
		if (this.header.type == 2) {
			byte[] b = this.buffer;
			int o = this.readOffset;
			this.header.parseAt(b, o);
			boolean match = false;
			// Rejects a payload that would run past the copied bytes.
			if (this.header.payloadLength < 0 || o + 20 + this.header.payloadLength > length) return false;
			if (this.header.type == 2) {
				// Undo the payload scrambling and verify the checksum
				short c = (short) (context.lookupTable[this.header.sequence & 0x00FF] & 0x00FF);
				this.header.signal -= c;
				int check = c & 0x003F;
				for (int i = 0; i < this.header.payloadLength; ++i) {
					byte key = context.lookupTable[(this.header.sequence + 95) & 0x00FF];
					b[o + 20 + i] ^= key;
					b[o + 20 + i] -= key;
					check += b[o + 20 + i] & 0x005F;
				}
				// Holds when checksum equals (c & 0x3F) + sum + original signal, as encode built
				// it; on a match the header is rewritten as type 1 with the recovered signal.
				if (this.header.checksum - check == this.header.signal) {
					this.header.type = 1;
					short saved_signal = this.header.signal;
					byte saved_type = this.header.type;
					this.header.parseAt(b, o);
					this.header.signal = saved_signal;
					this.header.type = saved_type;
					this.header.serialize();
					System.arraycopy(this.header.raw, 0, b, o, 20);
					match = true;
				}
			}
			if (!match) return false;
		}
		this.readOffset = 20;
		this.writeOffset = length;
		return true;
	}

	public final void writeInt(int value) {
		this.header.parseFrom(this.buffer);
		// Writing past the 4096-byte buffer throws IndexOutOfBoundsException from
		// System.arraycopy.
		System.arraycopy(context.byteCodec.intToBytes(value), 0, this.buffer, this.writeOffset, 4);
		this.writeOffset += 4;
		this.header.payloadLength += 4;
		this.header.serialize();
		this.header.copyRaw(this.buffer);
	}

	public final void writeBytes(byte[] data, int length) {
		if (length == 0 || data == null) return;
		this.header.parseFrom(this.buffer);
		System.arraycopy(data, 0, this.buffer, this.writeOffset, length);
		this.writeOffset += length;
		this.header.payloadLength += length;
		this.header.serialize();
		this.header.copyRaw(this.buffer);
	}

	/**
	 * Reads sequentially from readOffset; a length of 0 or less reads nothing.
	 */
	public final void readBytes(byte[] dest, int length) {
		if (length > 0) {
			System.arraycopy(this.buffer, this.readOffset, dest, 0, length);
			this.readOffset += length;
		}
	}
}
