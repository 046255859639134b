package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.MessageType;
import com.vp.vslot1.net.PacketBuffer;

/**
 * Connection check, sent with a game code and parsed back into the same field.
 */
public final class ConnectionCheckMessage extends PacketBuffer {
    int gameCode;
    public ConnectionCheckMessage(GD gameContext) {
        context = gameContext;
        init(context);
    }
    /**
     * Returns the last value sent or parsed; it stays zero until one of those happens.
     */
    public final int getGameCode(){
        return this.gameCode;
    }
    /**
     * Sets the game code to 600 before writing, so getGameCode reports 600 after a send; always
     * returns true.
     */
    public final boolean sendConnectionCheck() {
        this.gameCode = 600;
        this.signalId = MessageType.COMM_MSG_CONNECTION_CHECK.getValue();
        this.writeSignal(this.signalId);
        this.writeInt(this.gameCode);
        return true;
    }
    /**
     * Returns false and keeps the previous game code if decode fails.
     */
    public final boolean parse(byte[] byteArray, int length) {
        if(!this.decode(byteArray, length)) {
            return false;
        } else {
            byte[] gameCodeBytes = new byte[4];
            this.readBytes(gameCodeBytes, 4);
            this.gameCode = context.byteCodec.bytesToInt(gameCodeBytes);
            return true;
        }
    }

}
