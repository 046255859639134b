package com.vp.vslot1.resource;

/**
 * One row of the sound or music table, as ResourceLoader.loadResources parses it; only the owner
 * reference is fixed once constructed.
 */
public final class ResourceInfo{
    final ResourceLoader owner;
    public String fileName;
    public String dir;
    public String id;
    public float volume;
    public int bufferCount;
    public boolean loop;

    /**
     * The owner is set here and cannot be reassigned.
     */
    public ResourceInfo(ResourceLoader owner){
        this.owner = owner;
    }
}
