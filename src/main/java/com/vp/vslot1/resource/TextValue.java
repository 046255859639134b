package com.vp.vslot1.resource;

/**
 * One load group: its bit (the image type) and its name, starting as zero and empty.
 */
public final class TextValue{
    public int bit = 0;
    public String name = "";
}
