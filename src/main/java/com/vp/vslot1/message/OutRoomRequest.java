/*
 * Sends a leave-room packet: the signal id followed by one int.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.MessageType;
import com.vp.vslot1.net.PacketBuffer;

public final class OutRoomRequest extends PacketBuffer {
    public int roomId;
    public OutRoomRequest(GD gameContext) {
        context = gameContext;
        init(context);
        roomId = 0;
    }
    public final boolean sendOutRoom() {
        signalId = MessageType.CLIENT_MSG_OUTROOM.getValue();
        writeSignal(signalId);
        // The int sent is the fixed 65535; the public roomId field is not read here.
        writeInt(65535);
        return true;
    }
}
