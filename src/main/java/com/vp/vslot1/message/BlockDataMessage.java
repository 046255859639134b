/*
 * Decodes an incoming packet into one FloatRecord whose size sets how many body bytes are read.
 * getBlockInfo hands back the same record instance, refilled on each successful parse.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.FloatRecord;

public final class BlockDataMessage extends PacketBuffer {
    FloatRecord blockInfo;
    public BlockDataMessage(GD gameContext) {
        context = gameContext;
        init(context);
        blockInfo = new FloatRecord(context);
    }
    public final FloatRecord getBlockInfo() {
        return blockInfo;
    }
    public final boolean parse(byte[] byteArray, int length) {
        if (!decode(byteArray, length)) {
            return false;
        } else {
            // The record's own save() output serves as the read buffer, and load then applies the
            // bytes. If decode fails, the previous values remain untouched.
            byte[] bytes = blockInfo.save();
            this.readBytes(bytes, blockInfo.getSize());
            blockInfo.load(bytes);
            return true;
        }
    }
}
