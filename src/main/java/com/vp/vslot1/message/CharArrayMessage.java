package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.TimedRecord;

/**
 * Reply with an eight-byte count followed by itemRecordCount TimedRecords, where itemRecordCount comes from
 * the context, not from the packet.
 */
public final class CharArrayMessage extends PacketBuffer {
    public long count;
    public TimedRecord[] items;
    public CharArrayMessage(GD gameContext) {
        items = null;
        context = gameContext;
        init(context);
        this.count = 0L;
        this.items = null;
    }
    /**
     * Returns false and keeps the earlier records if decode fails.
     */
    public final boolean parse(byte[] byteArray, int length) {
        boolean flag = false;
        if (decode(byteArray, length)) {
            flag = true;
            byte[] countBytes = new byte[8];
            readBytes(countBytes, 8);
            // The count does not decide how many records follow; context.itemRecordCount does.
            this.count = context.byteCodec.decodeLong(countBytes);
            // The records are created once and refilled on every later parse.
            if (this.items == null) {
                // The array is sized once, so if itemRecordCount changes after the first parse the loop
                // below no longer matches the array length.
                this.items = new TimedRecord[this.context.itemRecordCount];
                for (int i = 0; i < this.context.itemRecordCount; ++i) {
                    this.items[i] = new TimedRecord(context);
                }
            }
            for (int i = 0; i < this.context.itemRecordCount; ++i) {
                byte[] bytes = this.items[i].save();
                this.readBytes(bytes, this.items[i].getSize());
                this.items[i].load(bytes);
            }
        }

        return flag;
    }
}
