package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.MessageType;
import com.vp.vslot1.net.PacketBuffer;

/**
 * Connection check, sent with a timeout and parsed back into the same field.
 */
public final class ConnectionCheckMessage extends PacketBuffer {
    int timeout;
    public ConnectionCheckMessage(GD gameContext) {
        context = gameContext;
        init(context);
    }
    /**
     * Returns the last value sent or parsed; it stays zero until one of those happens.
     */
    public final int getTimeout(){
        return this.timeout;
    }
    /**
     * Sets the timeout to 600 before writing, so getTimeout reports 600 after a send; always
     * returns true.
     */
    public final boolean sendConnectionCheck() {
        this.timeout = 600;
        this.signalId = MessageType.COMM_MSG_CONNECTION_CHECK.getValue();
        this.writeSignal(this.signalId);
        this.writeInt(this.timeout);
        return true;
    }
    /**
     * Returns false and keeps the previous timeout if decode fails.
     */
    public final boolean parse(byte[] byteArray, int index) {
        if(!this.decode(byteArray, index)) {
            return false;
        } else {
            byte[] timeoutBytes = new byte[4];
            this.readBytes(timeoutBytes, 4);
            this.timeout = context.byteCodec.bytesToInt(timeoutBytes);
            return true;
        }
    }

}
