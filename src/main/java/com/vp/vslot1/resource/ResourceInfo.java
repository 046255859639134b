package com.vp.vslot1.resource;

/**
 * Plain mutable record; only the owner reference is fixed once constructed.
 */
public final class ResourceInfo{
    final ResourceLoader owner;
    public String label;
    public String path;
    public String name;
    public float scale;
    public int size;
    public boolean enabled;

    /**
     * The owner is set here and cannot be reassigned.
     */
    public ResourceInfo(ResourceLoader owner){
        this.owner = owner;
    }
}
