/*
 * Decodes an incoming packet into a single BufferRecord whose getSize() decides how many bytes are
 * consumed. getItems returns that same object, refilled in place on each success.
 */
package com.vp.vslot1.message;

import com.vp.vslot1.GD;
import com.vp.vslot1.net.PacketBuffer;
import com.vp.vslot1.state.BufferRecord;

public final class ItemListMessage extends PacketBuffer {
    BufferRecord items;
    public ItemListMessage(GD gameContext) {
        context = gameContext;
        init(context);
        this.items = new BufferRecord(context);
    }
    public final BufferRecord getItems() {
        return items;
    }
    public final boolean parse(byte[] byteArray, int length) {
        if (!decode(byteArray, length)) {
            return false;
        } else {
            // The buffer from save() is overwritten by readBytes and then loaded back. Nothing
            // changes when decode returns false.
            byte[] bytes = items.save();
            this.readBytes(bytes, items.getSize());
            items.load(bytes);
            return true;
        }
    }
}
