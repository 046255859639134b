/*
 * Holds a KeyState created with the context. The class offers no parse or send, only the
 * package-private field.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.KeyState;

public final class SubRecordMessage extends PacketBuffer {
    KeyState subRecord;
    public SubRecordMessage(GD gameContext) {
        this.context = gameContext;
        this.init(this.context);
        this.subRecord = new KeyState(this.context);
    }
}
