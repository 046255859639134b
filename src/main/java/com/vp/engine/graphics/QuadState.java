package com.vp.engine.graphics;

/**
 * Defines the state of a quad instance.
 *
 */
public final class QuadState {

    /** Reference back to the Quad that owns this state */
    final Quad owner;

    public float offsetX, offsetY;

    public int frameWidth, frameHeight;

    /** Number of frames; used by the sprite when greater than one */
    public int frameCount;

    public float scale;

    public int frameIndex;

    public int columns, rows;

    /**
     * Create a new state object for the given quad.
     *
     * @param quad The quad that owns/uses this state.
     */
    public QuadState(Quad quad) {
        // The back-reference is final; a state always belongs to the quad it was created with.
        this.owner = quad;
        this.offsetX = 0;
        this.offsetY = 0;
        this.columns = 1;
        this.rows = 1;
        this.scale = 0;
        this.frameIndex = 1;
        this.frameWidth = 1;
        this.frameHeight = 0;
        // With frameCount at 1, Sprite.getFrameCount falls back to the sprite's own frameTotal.
        this.frameCount = 1;
    }
}
