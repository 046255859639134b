/*
 * Parses a reply whose body holds two ints, slotCount then slotTotal, followed by slotTotal
 * PaddedRecords. Only slotTotal sets how many records are read and how large the new slots array
 * is. slotCount is just stored.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.PaddedRecord;

/**
 * Stays null until a parse with slotTotal above zero succeeds. Otherwise it keeps the array from
 * the last such parse.
 */
public final class SlotArrayMessage extends PacketBuffer {
    public PaddedRecord[] slots;
    public int slotCount;
    public int slotTotal;
    public SlotArrayMessage(GD gameContext) {
        slots = null;
        this.context = gameContext;
        this.init(gameContext);
        this.slotCount = 0;
        this.slotTotal = 0;
        this.slots = null;
    }
    public final boolean parse(byte[] byteArray, int length) {
        boolean flag = false;
        if (this.decode(byteArray, length)) {
            flag = true;
            byte[] countBytes = new byte[4];
            this.readBytes(countBytes, 4);
            this.slotCount = context.byteCodec.bytesToInt(countBytes);
            // countBytes is reused for the second int because readBytes overwrites all four bytes.
            this.readBytes(countBytes, 4);
            this.slotTotal = context.byteCodec.bytesToInt(countBytes);
            // When slotTotal is zero or negative, no records are read, slots keeps its old value,
            // and the method still returns true.
            if (this.slotTotal > 0) {
                PaddedRecord first = new PaddedRecord(this.context);
                int recordSize = first.getSize();
                // This caps the allocation by the raw input size. For example, with a 1000-byte
                // array and a 40-byte record the limit is 25, so slotTotal 30 returns false.
                // slotCount and slotTotal are already updated by then, while slots is not. The
                // recordSize > 0 test avoids division by zero.
                if (recordSize > 0 && this.slotTotal > byteArray.length / recordSize) {
                    return false;
                }
                this.slots = new PaddedRecord[this.slotTotal];
                for(int i = 0; i < this.slotTotal; ++i) {
                    // The record made for the size check is reused as slot 0 rather than allocated
                    // twice.
                    this.slots[i] = (i == 0) ? first : new PaddedRecord(this.context);
                    byte[] bytes = this.slots[i].save();
                    this.readBytes(bytes, this.slots[i].getSize());
                    this.slots[i].load(bytes);
                }
            }
        }

        return flag;
    }
}
