package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.PaddedRecord;

/**
 * Holds a bet amount and a PaddedRecord; with no parse shown, both keep their start values.
 */
public final class BetStatusMessage extends PacketBuffer {
    public int betAmount;
    public PaddedRecord header3;
    public BetStatusMessage(GD gameContext) {
        context = gameContext;
        init(context);
        betAmount = 0;
        header3 = new PaddedRecord(context);
    }
}
