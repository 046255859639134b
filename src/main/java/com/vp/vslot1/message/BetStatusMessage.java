package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.PaddedRecord;

/**
 * Holds a result flag and a PaddedRecord (the room); it has no parse method,
 * NetworkDispatcher reads both.
 */
public final class BetStatusMessage extends PacketBuffer {
    public int result;
    public PaddedRecord roomInfo;
    public BetStatusMessage(GD gameContext) {
        context = gameContext;
        init(context);
        result = 0;
        roomInfo = new PaddedRecord(context);
    }
}
