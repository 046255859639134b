package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;

/**
 * Reply whose body is a single four-byte count.
 */
public final class CountReplyMessage extends PacketBuffer {
    int count;
    public CountReplyMessage(GD gameContext) {
        this.context = gameContext;
        this.init(this.context);
        this.count = 0;
    }
    public final int getCount() {
        return this.count;
    }
    /**
     * Returns false and keeps the previous count if decode fails.
     */
    public final boolean parse(byte[] byteArray, int index) {
        if (!this.decode(byteArray, index)) {
            return false;
        } else {
            byte[] aa = new byte[4];
            this.readBytes(aa, 4);
            this.count = context.byteCodec.bytesToInt(aa);
            return true;
        }
    }
}
