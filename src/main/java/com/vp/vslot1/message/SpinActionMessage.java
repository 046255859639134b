/*
 * Builds a spin-action packet: the spin signal id, then the getSize() bytes of a caller-supplied
 * QuadIntAltRecord.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.MessageType;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.QuadIntAltRecord;

public final class SpinActionMessage extends PacketBuffer {
    QuadIntAltRecord spinData;
    public SpinActionMessage(GD gameContext) {
        this.context = gameContext;
        this.init(this.context);
        this.spinData = new QuadIntAltRecord(this.context);
    }
    /**
     * Writes the argument, not spinData. With no failure path, it always returns true.
     */
    public final boolean sendSpin(QuadIntAltRecord quadIntAltRecord) {
        this.signalId = MessageType.SLOT_MSG_ACTION_SPIN.getValue();
        this.writeSignal(this.signalId);
        this.writeBytes(quadIntAltRecord.save(), quadIntAltRecord.getSize());
        return true;
    }
}
