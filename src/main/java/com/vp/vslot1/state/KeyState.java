package com.vp.vslot1.state;

import com.vp.vslot1.GD;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * The member-join request: login ID, password, nickname, e-mail (with the phone number) and
 * android ID, serialized as a 224-byte image by export; there is no matching import here.
 */
public final class KeyState {
	GD context;
	public byte[] loginId;
	public byte[] password;
	public byte[] nickname;
	public byte[] email;
	public byte[] androidId;


	public KeyState(GD context)
	{
		this.loginId = null;
		this.password = null;
		this.nickname = null;
		this.email = null;
		this.androidId = null;
		this.context = context;
		reset();
	}


	/**
	 * Reuses existing arrays and zeroes them so references held elsewhere see the cleared
	 * contents.
	 */
	public final void reset()
	{
		if (this.loginId == null) {
			this.loginId = new byte[32];
		}
		Arrays.fill(this.loginId, (byte)0);
		if (this.password == null) {
			this.password = new byte[32];
		}
		Arrays.fill(this.password, (byte)0);
		if (this.nickname == null) {
			this.nickname = new byte[32];
		}
		Arrays.fill(this.nickname, (byte)0);
		if (this.email == null) {
			this.email = new byte[64];
		}
		Arrays.fill(this.email, (byte)0);
		if (this.androidId == null) {
			this.androidId = new byte[64];
		}
		Arrays.fill(this.androidId, (byte)0);
	}


	// Three 32-byte fields followed by two 64-byte fields.
	public final int size()
	{
		// 3*32 + 2*64 = 224.
		return 224;
	}


	public final byte[] export()
	{
		byte data[] = new byte[size()];
		Arrays.fill(data, (byte)0);
		ByteBuffer buffer = ByteBuffer.wrap(data);
		this.context.byteCodec.setup(buffer);
		((Buffer) buffer).clear();
		buffer.put(this.loginId, 0, 32);
		buffer.put(this.password, 0, 32);
		buffer.put(this.nickname, 0, 32);
		buffer.put(this.email, 0, 64);
		buffer.put(this.androidId, 0, 64);
		return data;
	}
}
