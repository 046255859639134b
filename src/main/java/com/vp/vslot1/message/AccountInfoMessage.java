/*
 * Decodes an incoming packet and fills one HashedRecord from its body. getAccount returns that
 * same record object every time, so callers see whatever the latest successful parse loaded.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.HashedRecord;

public final class AccountInfoMessage extends PacketBuffer {
    HashedRecord account;
    public AccountInfoMessage(GD gameContext) {
        context = gameContext;
        init(context);
        account = new HashedRecord(context);
    }
    public final HashedRecord getAccount() {
        return account;
    }
    public final boolean parse(byte[] byteArray, int length) {
        if(!decode(byteArray, length)) {
            return false;
        } else {
            // On success, save() provides a buffer that readBytes overwrites with getSize() packet
            // bytes, and load takes them back into the record. On a failed decode none of this
            // runs and the record stays as it was.
            byte[] bytes = account.save();
            readBytes(bytes, account.getSize());
            account.load(bytes);
            return true;
        }
    }
}
