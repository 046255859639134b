/*
 * Decodes an incoming packet into one ScoreRecord. getPayload returns that same record, so holders
 * of the reference see it change after each successful parse.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.ScoreRecord;

public final class PayloadMessage extends PacketBuffer {
    ScoreRecord payload;
    public PayloadMessage(GD gameContext) {
        context = gameContext;
        init(context);
        this.payload = new ScoreRecord(context);
    }
    public final ScoreRecord getPayload() {
        return this.payload;
    }
    public final boolean parse(byte[] byteArray, int length) {
        if (!decode(byteArray, length)) {
            return false;
        } else {
            // save() supplies a buffer sized by the record, readBytes fills getSize() bytes from
            // the packet, and load applies them. If decode fails, the previous payload stays.
            byte[] bytes = this.payload.save();
            this.readBytes(bytes, this.payload.getSize());
            this.payload.load(bytes);

            return true;
        }
    }
}
