package com.vp.engine.graphics;

/**
 * Represents a three-element vector.
 *
 */
public final class Vector3 {

    /** x component */
    public float x;

    /** y component */
    public float y;

    /** z component */
    public float z;

    /**
     * Creates a new vector for (0, 0, 0).
     */
    public Vector3() {
    }

    /**
     * Creates a new vector for ({@code x}, {@code y}, {@code z}).
     */
    public Vector3(float x, float y, float z) {
        set(x, y, z);
    }

    /**
     * Sets the value for this vector given an {@code x}, {@code y} and {@code z} value.
     */
    public final void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Copies the value of another vector into this one.
     */
    public final void set(Vector3 v) {
        set(v.x, v.y, v.z);
    }

    /**
     * Scales this vector to length one; a zero vector stays zero.
     */
    public final void normalize() {
        // Example: (3, 0, 4) has length 5 and becomes (0.6, 0, 0.8).
        float length = (float) Math.sqrt(x * x + y * y + z * z);
        // Skipping a zero length avoids the division by zero that would turn every component into
        // NaN.
        if (length != 0) {
            set(x / length, y / length, z / length);
        }
    }
}
