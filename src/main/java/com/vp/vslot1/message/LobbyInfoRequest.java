/*
 * Sends a lobby-information request made of the signal id alone, with no body.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.MessageType;
import com.vp.vslot1.net.PacketBuffer;

public final class LobbyInfoRequest extends PacketBuffer {
    public LobbyInfoRequest(GD gameContext) {
        context = gameContext;
        init(context);
    }
    /**
     * Always returns true.
     */
    public final boolean requestLobbyInfo() {
        signalId = (MessageType.CLIENT_MSG_GETLOBBY_INFO.getValue());
        writeSignal(signalId);
        return true;
    }
}
