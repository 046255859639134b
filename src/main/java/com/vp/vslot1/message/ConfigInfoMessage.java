package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;

/**
 * Holds a result flag and a config value, both zero until something else sets them.
 */
public final class ConfigInfoMessage extends PacketBuffer {
    public int result;
    public int configValue;
    public ConfigInfoMessage(GD gameContext) {
        this.context = gameContext;
        this.init(this.context);
        this.result = 0;
        this.configValue = 0;
    }
}
