package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;

/**
 * Holds a config id and value, both zero until something else sets them.
 */
public final class ConfigInfoMessage extends PacketBuffer {
    public int configId;
    public int configValue;
    public ConfigInfoMessage(GD gameContext) {
        this.context = gameContext;
        this.init(this.context);
        this.configId = 0;
        this.configValue = 0;
    }
}
