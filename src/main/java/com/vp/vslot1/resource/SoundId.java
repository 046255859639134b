/*
 * Gives each sound cue a fixed int index from a shared counter. Constants are built in declaration
 * order, and the post-increment hands each one the counter's current value. If the counter starts
 * at 0, SND_BUTTON gets 0 and SND_MAX gets 12.
 */
package com.vp.vslot1.resource;

public enum SoundId {
    SND_BUTTON(IdCounters.soundIdCounter++),
    SND_GAME_BUTTON(IdCounters.soundIdCounter++),
    SND_POPUP_BUTTON(IdCounters.soundIdCounter++),
    SND_ROOM_JOIN(IdCounters.soundIdCounter++),

    SND_COIN_COUNT(IdCounters.soundIdCounter++),
    SND_COIN_END(IdCounters.soundIdCounter++),
    SND_COIN_SUB(IdCounters.soundIdCounter++),

    SND_SPIN_START(IdCounters.soundIdCounter++),
    SND_SPIN_READY(IdCounters.soundIdCounter++),
    SND_SPIN_STOP(IdCounters.soundIdCounter++),
    
    SND_WIN_EVENT(IdCounters.soundIdCounter++),
    SND_WIN_LINE(IdCounters.soundIdCounter++),

    SND_MAX(IdCounters.soundIdCounter++),
    ;
    
    private final int index;
    
    private SoundId(int index) {
        this.index = index;
    }
    
    public final int getIndex() {
        return index;
    }
}
