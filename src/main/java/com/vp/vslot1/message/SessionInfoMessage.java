/*
 * Holds a WideHashRecord created from the context. There is no parse or send here, only the
 * package-private field.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.WideHashRecord;

public final class SessionInfoMessage extends PacketBuffer {
    WideHashRecord record;
    public SessionInfoMessage(GD gameContext) {
        context = gameContext;
        init(context);
        this.record = new WideHashRecord(context);
    }
}
