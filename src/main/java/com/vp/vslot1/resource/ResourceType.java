/*
 * Ids are written out, 0 to 2, so reordering constants leaves them unchanged.
 */
package com.vp.vslot1.resource;

public enum ResourceType{
    eRESOURCE_NULL(0),
    eRESOURCE_IMAGE(1),
    eRESOURCE_SOUND(2);

    private final int index;
    private ResourceType(int index)
    {
        this.index = index;
    }
    public final int getIndex(){return index;}
}
