package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.StateBlock;

/**
 * Holds the login result, a flag and a StateBlock (the user's record); it has no parse
 * method, NetworkDispatcher reads all three.
 */
public final class ExtendedInfoMessage extends PacketBuffer {
    public int result;
    public int extFlag;
    public StateBlock userInfo;
    public ExtendedInfoMessage(GD gameContext) {
        this.context = gameContext;
        this.init(this.context);
        this.result = 0;
        this.extFlag = 0;
        this.userInfo = new StateBlock(this.context);
    }
}
