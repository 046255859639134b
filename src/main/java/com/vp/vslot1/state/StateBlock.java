package com.vp.vslot1.state;

import com.vp.vslot1.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * The user record, fixed layout of 280 bytes: sequence, coins, tailB, five byte blocks (webCert,
 * hashKey, nickname, label, signature), seven int stats and extraA..extraD, in the order load and
 * save use.
 */
public final class StateBlock extends BaseState {
	public byte[] hashKey;
	public byte[] webCert;
	public byte[] nickname;
	public byte[] label;
	public int[] stats;
	public byte[] signature;
	public int extraA;
	public int extraB;
	public int extraC;
	public int extraD;
	public int coins;
	public int tailB;
	GD context;


	public StateBlock(GD context)
	{
		this.context = context;
		this.sequence = 0;
		this.coins = 0;
		this.tailB = 0;
		this.webCert = new byte[64];
		this.hashKey = new byte[32];
		this.nickname = new byte[32];
		this.label = new byte[32];
		this.signature = new byte[64];
		this.stats = new int[7];
		this.extraA = 0;
		this.extraB = 0;
		this.extraC = 0;
		this.extraD = 0;
	}


	// Three leading ints, the byte blocks, seven stats and four trailing ints.
	public final int serializedSize()
	{
		// 3*4 + 64 + 32 + 32 + 32 + 64 + 7*4 + 4*4 = 280; change this if any field or array length
		// changes.
		return 280;
	}


	public final void load(byte data[])
	{
		ByteBuffer buffer = ByteBuffer.wrap(data);
		// Byte order is set by the context before any read, so load and save must both call
		// setup for the same layout.
		this.context.byteCodec.setup(buffer);
		this.sequence = buffer.getInt();
		this.coins = buffer.getInt();
		this.tailB = buffer.getInt();
		// Reads fill the existing arrays in place; a data array shorter than 280 bytes throws
		// BufferUnderflowException partway through, leaving earlier fields overwritten.
		buffer.get(this.webCert, 0, 64);
		buffer.get(this.hashKey, 0, 32);
		buffer.get(this.nickname, 0, 32);
		buffer.get(this.label, 0, 32);
		buffer.get(this.signature, 0, 64);
		for (int i = 0; i < 7; i++)
			this.stats[i] = buffer.getInt();

		this.extraA = buffer.getInt();
		this.extraB = buffer.getInt();
		this.extraC = buffer.getInt();
		this.extraD = buffer.getInt();
	}


	public final byte[] save()
	{
		byte data[] = new byte[serializedSize()];
		// A new Java array is already zeroed, so the fill has no further effect.
		Arrays.fill(data, (byte)0);
		ByteBuffer buffer = ByteBuffer.wrap(data);
		this.context.byteCodec.setup(buffer);
		// Field order here must mirror load exactly, or a saved block reads back shifted.
		buffer.putInt(this.sequence);
		buffer.putInt(this.coins);
		buffer.putInt(this.tailB);
		buffer.put(this.webCert, 0, 64);
		buffer.put(this.hashKey, 0, 32);
		buffer.put(this.nickname, 0, 32);
		buffer.put(this.label, 0, 32);
		buffer.put(this.signature, 0, 64);
		for (int i = 0; i < 7; i++)
			buffer.putInt(this.stats[i]);

		buffer.putInt(this.extraA);
		buffer.putInt(this.extraB);
		buffer.putInt(this.extraC);
		buffer.putInt(this.extraD);
		return data;
	}
}
