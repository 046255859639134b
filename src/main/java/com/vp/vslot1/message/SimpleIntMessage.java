/*
 * Holds a public int initialised to zero. No packet is read or written here.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;

public final class SimpleIntMessage extends PacketBuffer {
    public int value;
    public SimpleIntMessage(GD gameContext) {
        context = gameContext;
        init(context);
        value = 0;
    }
}
