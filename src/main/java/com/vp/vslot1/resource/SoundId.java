package com.vp.vslot1.resource;

/**
 * Each constant takes the next value of a shared counter, so indices follow declaration order;
 * inserting or reordering constants shifts every later index.
 */
public enum SoundId {
    SND_BUTTON(IdCounters.spriteIdCounter++),
    SND_GAME_BUTTON(IdCounters.spriteIdCounter++),
    SND_POPUP_BUTTON(IdCounters.spriteIdCounter++),
    SND_ROOM_JOIN(IdCounters.spriteIdCounter++),

    SND_COIN_COUNT(IdCounters.spriteIdCounter++),
    SND_COIN_END(IdCounters.spriteIdCounter++),
    SND_COIN_SUB(IdCounters.spriteIdCounter++),

    SND_SPIN_START(IdCounters.spriteIdCounter++),
    SND_SPIN_READY(IdCounters.spriteIdCounter++),
    SND_SPIN_STOP(IdCounters.spriteIdCounter++),
    
    SND_WIN_EVENT(IdCounters.spriteIdCounter++),
    SND_WIN_LINE(IdCounters.spriteIdCounter++),

    /**
     * SND_MAX is a count sentinel placed last, not a playable sound.
     */
    SND_MAX(IdCounters.spriteIdCounter++),
    ;
    
    private final int index;
    
    private SoundId(int index) {
        this.index = index;
    }
    
    public final int getIndex() {
        return index;
    }
}
