package com.vp.vslot1.resource;

/**
 * Shared counters for sprite and BGM ids; BgmType increments bgmIdCounter as it loads.
 */
public final class IdCounters{
    public static int spriteIdCounter = 0;
    public static int bgmIdCounter = 0;
}
