/*
 * Parses a reply whose body begins with a four-byte status, converted through the context's
 * byteCodec. getStatus returns it.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;

public final class StatusMessage extends PacketBuffer {
    int status;
    public StatusMessage(GD gameContext) {
        context = gameContext;
        init(context);
        status = 0;
    }
    public final int getStatus() {
        return status;
    }
    /**
     * On decode failure, status keeps its earlier value, which is zero before any success.
     */
    public final boolean parse(byte[] byteArray, int length) {
        if (!decode(byteArray, length)) {
            return false;
        } else {
            byte[] statusBytes = new byte[4];
            this.readBytes(statusBytes, 4);
            status = context.byteCodec.bytesToInt(statusBytes);
            return true;
        }
    }
}
