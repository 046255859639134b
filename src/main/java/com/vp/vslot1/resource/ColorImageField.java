/*
 * Names eleven fields, each indexed by its ordinal 0 to 10; eCOLIMG_MAX, index 11, equals that
 * field count.
 */
package com.vp.vslot1.resource;

public enum ColorImageField{
    eCOLIMG_TYPE,
    eCOLIMG_ID,
    eCOLIMG_X,
    eCOLIMG_Y,
    eCOLIMG_WIDTH,
    eCOLIMG_HEIGHT,
    eCOLIMG_WANTFPS,
    eCOLIMG_STARTFRAME,
    eCOLIMG_FRAMEMAX,
    eCOLIMG_DIR,
    eCOLIMG_FILENAME,
    eCOLIMG_MAX;

    private final int index;
    private ColorImageField(){this.index = ordinal();}
    public final int getIndex(){return index;}
}
