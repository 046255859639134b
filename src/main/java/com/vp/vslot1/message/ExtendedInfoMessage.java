package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.StateBlock;

/**
 * Holds two ints and a StateBlock, all at their start values, since there is no parse method here.
 */
public final class ExtendedInfoMessage extends PacketBuffer {
    public int extValue;
    public int extFlag;
    public StateBlock extInfo;
    public ExtendedInfoMessage(GD gameContext) {
        this.context = gameContext;
        this.init(this.context);
        this.extValue = 0;
        this.extFlag = 0;
        this.extInfo = new StateBlock(this.context);
    }
}
