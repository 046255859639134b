/*
 * Parses a reply carrying a four-byte time followed by a BaseRecord. Both fields are reused across
 * parses, so a failed decode leaves the previous pair intact.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.BaseRecord;

public final class TimedBlockMessage extends PacketBuffer {
    int blockTime;
    BaseRecord blockData;
    public TimedBlockMessage(GD gameContext) {
        blockData = null;
        context = gameContext;
        init(context);
        blockTime = 0;
        blockData = new BaseRecord(context);
    }
    public final boolean parse(byte[] byteArray, int length) {
        if (!decode(byteArray, length)) {
            return false;
        } else {
            // The int must come off the body first. The record's getSize() bytes follow it, so
            // swapping these steps would shift both reads.
            byte[] timeBytes = new byte[4];
            this.readBytes(timeBytes, 4);
            blockTime = context.byteCodec.bytesToInt(timeBytes);
            // readBytes overwrites the save() buffer, then load puts the bytes into blockData.
            byte[] bytes = blockData.save();
            this.readBytes(bytes, blockData.getSize());
            blockData.load(bytes);
            return true;
        }
    }
}
