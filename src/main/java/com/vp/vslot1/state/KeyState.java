package com.vp.vslot1.state;

import com.vp.ui.PhysicsWorld;
import com.vp.vslot1.GD;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Five key blocks serialized as a 224-byte image by export; there is no matching import here.
 */
public final class KeyState {
	GD context;
	public byte[] keyA;
	public byte[] keyB;
	public byte[] keyC;
	public byte[] cipherA;
	public byte[] cipherB;


	public KeyState(GD context)
	{
		this.keyA = null;
		this.keyB = null;
		this.keyC = null;
		this.cipherA = null;
		this.cipherB = null;
		this.context = context;
		reset();
	}


	/**
	 * Reuses existing arrays and zeroes them so references held elsewhere see the cleared
	 * contents.
	 */
	public final void reset()
	{
		if (this.keyA == null) {
			this.keyA = new byte[32];
		}
		Arrays.fill(this.keyA, (byte)0);
		if (this.keyB == null) {
			this.keyB = new byte[32];
		}
		Arrays.fill(this.keyB, (byte)0);
		if (this.keyC == null) {
			this.keyC = new byte[32];
		}
		Arrays.fill(this.keyC, (byte)0);
		if (this.cipherA == null) {
			this.cipherA = new byte[64];
		}
		Arrays.fill(this.cipherA, (byte)0);
		if (this.cipherB == null) {
			this.cipherB = new byte[64];
		}
		Arrays.fill(this.cipherB, (byte)0);
	}


	// Three 32-byte keys followed by two 64-byte blocks.
	public final int size()
	{
		PhysicsWorld resourceLoader = context.resourceLoader;
		// 3*32 + 2*64 = 224.
		return 224;
	}


	public final byte[] export()
	{
		byte data[] = new byte[size()];
		Arrays.fill(data, (byte)0);
		ByteBuffer buffer = ByteBuffer.wrap(data);
		this.context.charsetDecoder.setup(buffer);
		((Buffer) buffer).clear();
		byte keyA[] = this.keyA;
		buffer.put(keyA, 0, 32);
		byte keyB[] = this.keyB;
		buffer.put(keyB, 0, 32);
		byte keyC[] = this.keyC;
		buffer.put(keyC, 0, 32);
		byte cipherA[] = this.cipherA;
		buffer.put(cipherA, 0, 64);
		byte cipherB[] = this.cipherB;
		buffer.put(cipherB, 0, 64);
		return data;
	}
}
