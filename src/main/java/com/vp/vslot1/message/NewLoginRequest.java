package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.MessageType;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.KeyedRecordCopy;

import java.util.Arrays;

/**
 * Outgoing login request with the same fixed field sizes as LoginKeyMessage.
 */
public final class NewLoginRequest extends PacketBuffer {
    byte[] id;
    byte[] password;
    byte[] signature;
    KeyedRecordCopy sessionKey;
    public NewLoginRequest(GD gameContext) {
        this.context = gameContext;
        this.init(this.context);
        this.id = new byte[32];
        this.password = new byte[32];
        this.signature = new byte[64];
        this.sessionKey = new KeyedRecordCopy(this.context);
        Arrays.fill(this.id, (byte)0);
        Arrays.fill(this.password, (byte)0);
        Arrays.fill(this.signature, (byte)0);
    }
    /**
     * Always returns true; the arguments are written and the fields are not used.
     */
    public final boolean sendLogin(byte[] id, byte[] password, byte[] signature, KeyedRecordCopy record) {
        this.signalId = (MessageType.CLIENT_MSG_NEW_LOGIN.getValue());
        this.writeSignal(this.signalId);
        // Exactly 32, 32 and 64 bytes are written whatever the arrays hold, so shorter arrays do
        // not fit this layout; the order is id, password, signature, then the record.
        this.writeBytes(id, 32);
        this.writeBytes(password, 32);
        this.writeBytes(signature, 64);
        this.writeBytes(record.save(),record.getSize());
        return true;
    }
}
