package com.vp.vslot1.resource;

/**
 * Each constant takes the next value of a shared counter, so indices follow declaration order;
 * inserting or reordering constants shifts every later index.
 */
public enum SoundId {
    SND_BUTTON(IdCounter.spriteIdCounter++),
    SND_GAME_BUTTON(IdCounter.spriteIdCounter++),
    SND_POPUP_BUTTON(IdCounter.spriteIdCounter++),
    SND_ROOM_JOIN(IdCounter.spriteIdCounter++),

    SND_COIN_COUNT(IdCounter.spriteIdCounter++),
    SND_COIN_END(IdCounter.spriteIdCounter++),
    SND_COIN_SUB(IdCounter.spriteIdCounter++),

    SND_SPIN_START(IdCounter.spriteIdCounter++),
    SND_SPIN_READY(IdCounter.spriteIdCounter++),
    SND_SPIN_STOP(IdCounter.spriteIdCounter++),
    
    SND_WIN_EVENT(IdCounter.spriteIdCounter++),
    SND_WIN_LINE(IdCounter.spriteIdCounter++),

    /**
     * SND_MAX is a count sentinel placed last, not a playable sound.
     */
    SND_MAX(IdCounter.spriteIdCounter++),
    ;
    
    private final int index;
    
    private SoundId(int index) {
        this.index = index;
    }
    
    public final int getIndex() {
        return index;
    }
}
