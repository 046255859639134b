/*
 * Builds the make-room packet: the signal id, then the getSize() bytes of a caller-supplied
 * IntRecord.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.MessageType;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.IntRecord;

public final class MakeRoomRequest extends PacketBuffer {
    IntRecord roomData;
    public MakeRoomRequest(GD gameContext) {
        context = gameContext;
        init(context);
        roomData = new IntRecord(context);
    }
    /**
     * The argument is written, not roomData. The method has no failure path and always returns
     * true.
     */
    public final boolean sendMakeRoom(IntRecord intRecord) {
        this.signalId = MessageType.CLIENT_MSG_MAKEROOM.getValue();
        this.writeSignal(this.signalId);
        this.writeBytes(intRecord.save(), intRecord.getSize());
        return true;
    }
}
