/*
 * Holds a public int array of length one, set to zero in the constructor. No packet reading or
 * writing happens in this class.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;

public final class IntArrayMessage extends PacketBuffer {
    public int[] values;
    public IntArrayMessage(GD gameContext) {
        context = gameContext;
        init(context);
        values = new int[1];
        for(int i = 0; i <= 0; ++i) {
            values[i] = 0;
        }
    }
}
