/*
 * Gives each BgmType constant the next IdCounters.bgmIdCounter value in declaration order; from 0,
 * LOBBY_BGM gets 0 and MUSIC_MAX 3.
 */
package com.vp.vslot1.resource;

public enum BgmType{
    LOBBY_BGM(IdCounters.bgmIdCounter++),
    MUSIC_BGM(IdCounters.bgmIdCounter++),
    GAME_IDLE_BGM(IdCounters.bgmIdCounter++),
    MUSIC_MAX(IdCounters.bgmIdCounter++);

    private final int index;
    private BgmType(int index)
    {
        this.index = index;
    }
    public final int getIndex(){return index;}
}
