package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;

/**
 * Reply whose body is a single four-byte game version.
 */
public final class CountReplyMessage extends PacketBuffer {
    int version;
    public CountReplyMessage(GD gameContext) {
        this.context = gameContext;
        this.init(this.context);
        this.version = 0;
    }
    public final int getVersion() {
        return this.version;
    }
    /**
     * Returns false and keeps the previous version if decode fails.
     */
    public final boolean parse(byte[] byteArray, int length) {
        if (!this.decode(byteArray, length)) {
            return false;
        } else {
            byte[] versionBytes = new byte[4];
            this.readBytes(versionBytes, 4);
            this.version = context.byteCodec.bytesToInt(versionBytes);
            return true;
        }
    }
}
