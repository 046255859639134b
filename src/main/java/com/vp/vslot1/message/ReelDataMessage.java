/*
 * Decodes an incoming packet into one IntPairRecord made in the constructor. getReelData returns
 * that same object, so its values reflect the most recent successful parse.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.IntPairRecord;

public final class ReelDataMessage extends PacketBuffer {
    IntPairRecord reelData;

    public ReelDataMessage(GD gameContext) {
        context = gameContext;
        init(context);
        this.reelData = new IntPairRecord(context);
    }
    public final IntPairRecord getReelData() {
        return this.reelData;
    }
    public final boolean parse(byte[] byteArray, int length) {
        if (!decode(byteArray, length)) {
            return false;
        } else {
            // Exactly getSize() bytes are consumed from the body, then loaded. A false decode
            // leaves the previous reel data in place.
            byte[] bytes = reelData.save();
            this.readBytes(bytes, this.reelData.getSize());
            reelData.load(bytes);
            return true;
        }
    }
}
