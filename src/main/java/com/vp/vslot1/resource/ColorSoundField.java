/*
 * Six fields indexed by ordinal 0 to 5; eCOLSND_MAX, index 6, gives their count.
 */
package com.vp.vslot1.resource;

public enum ColorSoundField{
    eCOLSND_ID,
    eCOLSND_LOOP,
    eCOLSND_BUFF_COUNT,
    eCOLSND_VOLUME,
    eCOLSND_DIR,
    eCOLSND_FILENAME,
    eCOLSND_MAX;

    private final int index;
    private ColorSoundField(){this.index = ordinal();}
    public final int getIndex(){return index;}

}
