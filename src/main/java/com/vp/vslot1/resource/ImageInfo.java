package com.vp.vslot1.resource;

/**
 * One row of the image table, as ResourceLoader.loadResources parses it.
 */
public final class ImageInfo{
    final ResourceLoader owner;
    public int type;
    public String id;
    public float x;
    public float y;
    public float width;
    public float height;
    public float wantFps;
    public int startFrame;
    public int frameMax;
    public String dir;
    public String fileName;

    /**
     * Only owner is set here; every other field stays 0 or null until the loader fills it.
     */
    public ImageInfo(ResourceLoader owner){
        this.owner = owner;
    }
}
