package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.KeyedRecordCopy;

import java.util.Arrays;

/**
 * Holds fixed buffers of 32, 32 and 64 bytes plus a session record, all starting out zeroed.
 */
public final class LoginKeyMessage extends PacketBuffer {
    byte[] publicKey;
    byte[] nonce;
    byte[] signature;
    KeyedRecordCopy sessionKey;
    public LoginKeyMessage(GD gameContext) {
        this.context = gameContext;
        this.init(this.context);
        this.publicKey = new byte[32];
        this.nonce = new byte[32];
        this.signature = new byte[64];
        this.sessionKey = new KeyedRecordCopy(this.context);
        // A new Java array is already zero; these fills only state the start value outright.
        Arrays.fill(this.publicKey, (byte)0);
        Arrays.fill(this.nonce, (byte)0);
        Arrays.fill(this.signature, (byte)0);
    }
}
