/*
 * Parses a reply carrying a four-byte seed followed by a PaddedRecord. Both land in
 * package-private fields that are reused across parses.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.PaddedRecord;

public final class SeedReplyMessage extends PacketBuffer {
    int seed;
    PaddedRecord roomInfo;
    public SeedReplyMessage(GD gameContext) {
        context = gameContext;
        init(context);
        seed = 0;
        this.roomInfo = new PaddedRecord(context);
    }
    public final boolean parse(byte[] byteArray, int length) {
        if (!this.decode(byteArray, length)) {
            return false;
        } else {
            // The seed must be read before the record because the body is sequential. For example,
            // a 4-byte seed then getSize() record bytes; reading the record first would misalign
            // both values.
            byte[] seedBytes = new byte[4];
            this.readBytes(seedBytes, 4);
            this.seed = context.byteCodec.bytesToInt(seedBytes);
            byte[] bytes = roomInfo.save();
            this.readBytes(bytes, roomInfo.getSize());
            roomInfo.load(bytes);
            return true;
        }
    }
}
