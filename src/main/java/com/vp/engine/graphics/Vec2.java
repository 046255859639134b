package com.vp.engine.graphics;

/**
 * Represents a two-element vector.
 *
 */
public final class Vec2 {

    /** x component */
    public float x;

    /** y component */
    public float y;

    /**
     * Creates a new vector for (0, 0).
     */
    public Vec2() {
        // Both components start at zero, so a new vector is the origin.
        this.x = 0;
        this.y = 0;
    }

    /**
     * Sets the value for this vector given an {@code x} and {@code y} value.
     */
    public final void set(float x, float y) {
        this.x =  x;
        this.y =  y;
    }
}
