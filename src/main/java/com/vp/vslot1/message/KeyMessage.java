/*
 * Decodes an incoming packet into one PaddedRecord. There is no accessor, so the parsed record is
 * reachable only through the package-private keyData field.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.PaddedRecord;

public final class KeyMessage extends PacketBuffer {
    PaddedRecord keyData;
    public KeyMessage(GD gameContext) {
        this.context = gameContext;
        this.init(this.context);
        this.keyData = new PaddedRecord(this.context);
    }
    public final boolean parse(byte[] byteArray, int length) {
        if (!this.decode(byteArray, length)) {
            return false;
        } else {
            // Read order is fixed: save for the buffer, readBytes for getSize() bytes, then load.
            // A failed decode skips it all and returns false.
            byte[] bytes = this.keyData.save();
            this.readBytes(bytes, this.keyData.getSize());
            this.keyData.load(bytes);
            return true;
        }
    }
}
