/*
 * Decodes a reply into one IntSlotRecord that is created with the context and reused for every
 * parse. getBlockData returns that instance, so its contents change when a later parse succeeds.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.IntSlotRecord;

public final class BlockReplyMessage extends PacketBuffer {
    IntSlotRecord blockData;
    public BlockReplyMessage(GD gameContext) {
        context = gameContext;
        init(context);
        blockData = new IntSlotRecord(gameContext);
    }
    public final IntSlotRecord getBlockData() {
        return blockData;
    }
    public final boolean parse(byte[] byteArray, int length) {
        if (!decode(byteArray, length)) {
            return false;
        } else {
            // save, readBytes and load must run in this order so the freshly read bytes, not the
            // old ones, end up in the record. This step is skipped on a failed decode.
            byte[] bytes = this.blockData.save();
            this.readBytes(bytes, this.blockData.getSize());
            this.blockData.load(bytes);
            return true;
        }
    }
}
