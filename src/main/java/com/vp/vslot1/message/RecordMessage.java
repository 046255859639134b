package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.IntArrayRecord;

/**
 * Message whose whole body is one IntArrayRecord, exposed through getRecord.
 */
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
    /**
     * Returns false without touching the record if decode fails.
     */
    public final boolean parse(byte[] byteArray, int value) {
        if (!decode(byteArray, value)) {
            return false;
        } else {
            byte[] bdd = record.save();
            this.readBytes(bdd, record.getSize());
            record.load(bdd);
            return true;
        }
    }
}
