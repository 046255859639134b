package com.vp.vslot1.resource;

/**
 * Shared counters for sound and BGM ids; SoundId increments soundIdCounter and BgmType
 * increments bgmIdCounter as they load.
 */
public final class IdCounters{
    public static int soundIdCounter = 0;
    public static int bgmIdCounter = 0;
}
