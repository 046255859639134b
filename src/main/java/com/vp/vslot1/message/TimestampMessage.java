/*
 * Holds a public long timestamp, zero after construction. Nothing here reads or writes it to a
 * packet.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;

public final class TimestampMessage extends PacketBuffer {
    public long timestamp;
    public TimestampMessage(GD gameContext) {
        this.context = gameContext;
        this.init(this.context);
        this.timestamp = 0L;
    }
}
