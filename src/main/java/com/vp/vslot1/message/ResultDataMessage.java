/*
 * Decodes an incoming packet into one IntPairRawRecord. There is no getter, so the result is
 * reached only through the package-private resultData field.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.IntPairRawRecord;

public final class ResultDataMessage extends PacketBuffer {
    IntPairRawRecord resultData;
    public ResultDataMessage(GD gameContext) {
        context = gameContext;
        init(context);
        this.resultData = new IntPairRawRecord(context);
    }
    public final boolean parse(byte[] byteArray, int length) {
        if (!decode(byteArray, length)) {
            return false;
        } else {
            // The save buffer, then readBytes, then load sequence refills the existing record. If
            // decode fails, the record is left unchanged and false is returned.
            byte[] bytes = this.resultData.save();
            this.readBytes(bytes, this.resultData.getSize());
            this.resultData.load(bytes);
            return true;
        }
    }
}
