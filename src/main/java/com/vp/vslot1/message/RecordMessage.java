/*
 * Decodes an incoming packet into one IntArrayRecord. getRecord exposes that instance, which is
 * created once and refilled on each successful parse.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.IntArrayRecord;

public final class RecordMessage extends PacketBuffer {
    IntArrayRecord record;
    public RecordMessage(GD gameContext) {
        context = gameContext;
        init(context);
        record = new IntArrayRecord(context);
    }
    public final IntArrayRecord getRecord() {
        return record;
    }
    public final boolean parse(byte[] byteArray, int length) {
        if (!decode(byteArray, length)) {
            return false;
        } else {
            // The bytes are read into the save() buffer before load, so the record takes the new
            // packet data. On a decode failure the method returns false without touching it.
            byte[] bytes = record.save();
            this.readBytes(bytes, record.getSize());
            record.load(bytes);
            return true;
        }
    }
}
