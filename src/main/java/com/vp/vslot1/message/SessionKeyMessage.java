/*
 * Holds a KeyedRecordCopy built from the context. This class has no parse or send method, only the
 * package-private field.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.KeyedRecordCopy;

public final class SessionKeyMessage extends PacketBuffer {
    KeyedRecordCopy sessionKey;
    public SessionKeyMessage(GD gameContext) {
        this.context = gameContext;
        this.init(this.context);
        this.sessionKey = new KeyedRecordCopy(this.context);
    }
}
