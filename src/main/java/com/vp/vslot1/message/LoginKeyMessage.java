package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.KeyedRecordCopy;

import java.util.Arrays;

/**
 * Holds fixed buffers of 32, 32 and 64 bytes (id, password, signature) plus a session record, all
 * starting out zeroed.
 */
public final class LoginKeyMessage extends PacketBuffer {
    byte[] id;
    byte[] password;
    byte[] signature;
    KeyedRecordCopy sessionKey;
    public LoginKeyMessage(GD gameContext) {
        this.context = gameContext;
        this.init(this.context);
        this.id = new byte[32];
        this.password = new byte[32];
        this.signature = new byte[64];
        this.sessionKey = new KeyedRecordCopy(this.context);
        // A new Java array is already zero; these fills only state the start value outright.
        Arrays.fill(this.id, (byte)0);
        Arrays.fill(this.password, (byte)0);
        Arrays.fill(this.signature, (byte)0);
    }
}
