/*
 * Numbers each EffectType constant from EffectIdCounter.count++ as the enum initializes, so from 0
 * E_EFFECT_GAMESTART is 0, E_EFFECT_BETTING 8, and E_EFFECT_MAX 9, the count before it.
 */
package com.vp.vslot1.resource;

public enum EffectType{
    E_EFFECT_GAMESTART(EffectIdCounter.count++),
    E_EFFECT_BINGO(EffectIdCounter.count++),
    E_EFFECT_GAMEOVER(EffectIdCounter.count++),
    E_EFFECT_NUMBER(EffectIdCounter.count++),
    E_EFFECT_MISS(EffectIdCounter.count++),
    E_EFFECT_CELL_TOUCH(EffectIdCounter.count++),
    E_EFFECT_ITEM(EffectIdCounter.count++),
    E_EFFECT_BONUS(EffectIdCounter.count++),
    E_EFFECT_BETTING(EffectIdCounter.count++),

    E_EFFECT_MAX(EffectIdCounter.count++);

    private final int index;
    private EffectType(int index) {this.index = index;}
    public final int getIndex(){return index;}

}
