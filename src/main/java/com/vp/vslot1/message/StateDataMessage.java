/*
 * Decodes an incoming packet into one KeyedRecord. getStateData returns that same object, which is
 * refilled in place after each successful parse.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.KeyedRecord;

public final class StateDataMessage extends PacketBuffer {
    KeyedRecord stateData;
    public StateDataMessage(GD gameContext) {
        this.context = gameContext;
        this.init(this.context);
        this.stateData = new KeyedRecord(this.context);
    }
    public final KeyedRecord getStateData() {
        return this.stateData;
    }
    public final boolean parse(byte[] byteArray, int length) {
        if (!this.decode(byteArray, length)) {
            return false;
        } else {
            // The save() buffer receives getSize() bytes from the body and load applies them. If
            // decode fails, no bytes are read and the earlier state data remains.
            byte[] bytes = this.stateData.save();
            this.readBytes(bytes,this.stateData.getSize());
            stateData.load(bytes);
            return true;
        }
    }
}
