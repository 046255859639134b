/*
 * Holds a public SizedBufferRecord built from the context. There is no parse or send here, so
 * other code fills or reads it.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.SizedBufferRecord;

public final class ObjectMessage extends PacketBuffer {
    public SizedBufferRecord objectData;
    public ObjectMessage(GD gameContext) {
        
        this.objectData = null;
        this.context = gameContext;
        this.init(this.context);
        this.objectData = new SizedBufferRecord(this.context);
    }
}
