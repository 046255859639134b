/*
 * Parses a reply whose body begins with a four-byte amount, decoded with the context's byteCodec.
 * getAmount returns it.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;

public final class ValueReplyMessage extends PacketBuffer {
    int amount;
    public ValueReplyMessage(GD gameContext) {
        context = gameContext;
        init(context);
        amount = 0;
    }
    public final int getAmount() {
        return this.amount;
    }
    /**
     * If decode fails, amount keeps its previous value, which is zero before any successful parse.
     */
    public final boolean parse(byte[] byteArray, int length) {
        if (!decode(byteArray, length)) {
            return false;
        } else {
            byte[] amountBytes = new byte[4];
            this.readBytes(amountBytes, 4);
            this.amount = context.byteCodec.bytesToInt(amountBytes);
            return true;
        }
    }
}
