/*
 * Builds an outgoing betting-action packet: the betting signal id, then the getSize() bytes from
 * save() of a QuadIntRecord supplied by the caller.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.MessageType;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.QuadIntRecord;

public final class BettingActionMessage extends PacketBuffer {
    QuadIntRecord bettingData;
    public BettingActionMessage(GD gameContext) {
        context = gameContext;
        init(context);
        bettingData = new QuadIntRecord(context);
    }
    /**
     * Serialises the argument, not the bettingData field. There is no failure path, so it always
     * returns true.
     */
    public final boolean sendBetting(QuadIntRecord quadIntRecord) {
        signalId = (MessageType.SLOT_MSG_ACTION_BETTING.getValue());
        this.writeSignal(signalId);
        this.writeBytes(quadIntRecord.save(), quadIntRecord.getSize());
        return true;
    }
}
