/*
 * Has no body fields; it only binds the context and initialises the inherited buffer.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;

public final class EmptyMessage extends PacketBuffer {
    public EmptyMessage(GD gameContext) {
        this.context = gameContext;
        this.init(this.context);
    }
}
