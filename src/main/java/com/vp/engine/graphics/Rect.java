package com.vp.engine.graphics;

/**
 * Represents a rectangle given by its four sides.
 *
 */
public class Rect {

    /** Coordinate of the left side of this rect */
    public float left;

    /** Coordinate of the top side of this rect */
    public float top;

    /** Coordinate of the right side of this rect */
    public float right;

    /** Coordinate of the bottom side of this rect */
    public float bottom;

    /**
     * Sets the four sides of this rect.
     */
    public final void set(float left, float top, float right, float bottom) {
        // The sides are stored as given; left need not be below right, nor top below bottom.
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
