/*
 * Sends a notice request that consists only of its signal id.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.MessageType;
import com.vp.vslot1.net.PacketBuffer;

public final class NoticeRequest extends PacketBuffer {
    public NoticeRequest(GD gameContext) {
        context = gameContext;
        init(context);
    }
    /**
     * There is no body and no check, so this always returns true.
     */
    public final boolean requestNotice() {
        signalId = MessageType.COMM_MSG_NOTICE.getValue();
        writeSignal(signalId);
        return true;
    }
}
