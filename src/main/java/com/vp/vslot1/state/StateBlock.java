package com.vp.vslot1.state;

import com.vp.ui.PhysicsWorld;
import com.vp.vslot1.GD;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Fixed-layout record of 280 bytes: sequence, tailA, tailB, five byte blocks, seven int slots and
 * extraA..extraD, in the order load and save use.
 */
public final class StateBlock extends BaseState {
	public byte[] hashKey;
	public byte[] keyBlock;
	public byte[] nonceKey;
	public byte[] macKey;
	public int[] slots;
	public byte[] signature;
	public int extraA;
	public int extraB;
	public int extraC;
	public int extraD;
	public int tailA;
	public int tailB;
	GD context;


	public StateBlock(GD context)
	{
		this.context = context;
		this.sequence = 0;
		this.tailA = 0;
		this.tailB = 0;
		this.keyBlock = new byte[64];
		this.hashKey = new byte[32];
		this.nonceKey = new byte[32];
		this.macKey = new byte[32];
		this.signature = new byte[64];
		this.slots = new int[7];
		this.extraA = 0;
		this.extraB = 0;
		this.extraC = 0;
		this.extraD = 0;
	}


	// Three leading ints, the byte blocks, seven slots and four trailing ints.
	public final int serializedSize()
	{
		PhysicsWorld resourceLoader = context.resourceLoader;
		// 3*4 + 64 + 32 + 32 + 32 + 64 + 7*4 + 4*4 = 280; change this if any field or array length
		// changes.
		return 280;
	}


	public final void load(byte data[])
	{
		ByteBuffer buffer = ByteBuffer.wrap(data);
		// Byte order is set by the context before any read, so load and save must both call
		// prepare for the same layout.
		this.context.charsetDecoder.setup(buffer);
		this.sequence = buffer.getInt();
		this.tailA = buffer.getInt();
		this.tailB = buffer.getInt();
		byte keyBlock[] = this.keyBlock;
		// Reads fill the existing arrays in place; a data array shorter than 280 bytes throws
		// BufferUnderflowException partway through, leaving earlier fields overwritten.
		buffer.get(keyBlock, 0, 64);
		byte hashKey[] = this.hashKey;
		buffer.get(hashKey, 0, 32);
		byte nonceKey[] = this.nonceKey;
		buffer.get(nonceKey, 0, 32);
		byte macKey[] = this.macKey;
		buffer.get(macKey, 0, 32);
		byte signature[] = this.signature;
		buffer.get(signature, 0, 64);
		for (int i = 0; i < 7; i++)
			this.slots[i] = buffer.getInt();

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
		this.context.charsetDecoder.setup(buffer);
		// Field order here must mirror load exactly, or a saved block reads back shifted.
		buffer.putInt(this.sequence);
		buffer.putInt(this.tailA);
		buffer.putInt(this.tailB);
		byte keyBlock[] = this.keyBlock;
		buffer.put(keyBlock, 0, 64);
		byte hashKey[] = this.hashKey;
		buffer.put(hashKey, 0, 32);
		byte nonceKey[] = this.nonceKey;
		buffer.put(nonceKey, 0, 32);
		byte macKey[] = this.macKey;
		buffer.put(macKey, 0, 32);
		byte signature[] = this.signature;
		buffer.put(signature, 0, 64);
		for (int i = 0; i < 7; i++)
			buffer.putInt(this.slots[i]);

		buffer.putInt(this.extraA);
		buffer.putInt(this.extraB);
		buffer.putInt(this.extraC);
		buffer.putInt(this.extraD);
		return data;
	}
}
