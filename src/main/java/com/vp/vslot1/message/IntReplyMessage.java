/*
 * Parses a reply whose body begins with one int. After decode, four bytes are read and converted
 * through the context's byteCodec, and getValue returns that result.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;

public final class IntReplyMessage extends PacketBuffer {
    int value;
    public IntReplyMessage(GD gameContext) {
        this.context = gameContext;
        this.init(this.context);
        value = 0;
    }
    public final int getValue() {
        return this.value;
    }
    /**
     * If decode fails, value keeps its previous result, which is zero before any successful parse.
     */
    public final boolean parse(byte[] byteArray, int length) {
        if (!this.decode(byteArray, length)) {
            return false;
        } else {
            byte[] valueBytes = new byte[4];
            this.readBytes(valueBytes, 4);
            value = context.byteCodec.bytesToInt(valueBytes);
            return true;
        }
    }
}
