package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;

/**
 * Holds a result flag and a stake, both zero until something else sets them.
 */
public final class LevelInfoMessage extends PacketBuffer {
    public int result;
    public int stake;
    public LevelInfoMessage(GD gameContext) {
        this.context = gameContext;
        this.init(this.context);
        this.result = 0;
        this.stake = 0;
    }
}
