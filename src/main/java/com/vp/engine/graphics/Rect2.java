package com.vp.engine.graphics;

/**
 * Represents a rectangle given by its four sides.
 *
 */
public class Rect2 {

    /** Coordinate of the left side of this rect */
    public float left;

    /** Coordinate of the top side of this rect */
    public float top;

    /** Coordinate of the right side of this rect */
    public float right;

    /** Coordinate of the bottom side of this rect */
    public float bottom;
}
