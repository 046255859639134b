package com.vp.vslot1.resource;

/**
 * Mutable pair of a count and text, starting as zero and empty.
 */
public final class TextValue{
    public int count = 0;
    public String text = "";
}
