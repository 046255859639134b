package com.vp.engine.graphics;

/**
 * Represents a color given by red, green, blue and alpha, each between 0 and 1.
 *
 */
public final class Color {

    public float red = 1;
    public float green = 1;
    public float blue = 1;
    public float alpha = 1;

    /**
     * Creates opaque white.
     */
    public Color() {
    }

    /**
     * Components are stored as given; nothing clamps them to the 0 to 1 range.
     */
    public Color(float r, float g, float b, float a) {
        set(r, g, b, a);
    }

    public final void set(float r, float g, float b, float a) {
        this.red = r;
        this.green = g;
        this.blue = b;
        this.alpha = a;
    }

    public final void set(Color c) {
        set(c.red, c.green, c.blue, c.alpha);
    }
}
