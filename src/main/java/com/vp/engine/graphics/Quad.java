package com.vp.engine.graphics;

import com.vp.vslot1.GD;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A quad drawn as a triangle strip of four vertices, together with its {@link QuadState}.
 *
 */
public final class Quad {

    GD device = null;

    /** State of this quad. */
    public QuadState transform;

    /** These represent the scaled vertex coordinates as they exist within the world-space. */
    float[] vertices;
    FloatBuffer vertexBuffer;

    /** Static array of default vertex coordinates independent of scaling done by the user. */
    float[] unitQuad;

    float width, height;
    float initialWidth,initialHeight;
    float offsetX, offsetY, paddingX, paddingY;

    /**
     * Creates a new quad to be drawn via OpenGL.
     *
     * @param w Width of the surface desired.
     * @param h Height of the desired surface.
     */
    public Quad(GD device, float w, float h) {
        // transform is null until the end of the constructor, when it is replaced by a new
        // QuadState.
        this.transform = null;
        this.vertices = new float[8];
        this.unitQuad = new float[8];
        this.device = device;
        this.width = w;
        this.initialWidth = w;
        this.height = h;
        this.initialHeight = h;
        this.offsetX = 0;
        this.offsetY = 0;
        this.paddingX = 0;
        this.paddingY = 0;

        // create a triangle strip for a quad
        this.unitQuad[0] = -1.0f;
		this.unitQuad[1] = 1.0f;
		this.unitQuad[2] = -1.0f;
		this.unitQuad[3] = -1.0f;
		this.unitQuad[4] = 1.0f;
		this.unitQuad[5] = 1.0f;
		this.unitQuad[6] = 1.0f;
		this.unitQuad[7] = -1.0f;
        
        // Until updateVertices runs, the buffer holds the unscaled square from -1 to 1.
        this.vertexBuffer = Quad.createBuffer(this.unitQuad);

        this.transform = new QuadState(this);
    }

    /**
     * Converts the specified array into a FloatBuffer for use within GL.
     *
     * @param array Array of coordinates to place within the buffer.
     *
     * @return A float buffer with the data from the array copied to it.
     */
    private static FloatBuffer createBuffer(float[] array) {
        ByteBuffer bb = ByteBuffer.allocateDirect(array.length * 4);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(array);
        fb.position(0);
        return fb;
    }

    /**
     * Sets the four vertices that make up the quad.
     *
     * @param w The value for width.
     * @param h The value for height.
     */
    public final boolean updateVertices(float w, float h) {
        // Halving gives the size on each side of the center, because unitQuad spans -1 to 1.
        w /= 2.0f;
        h /= 2.0f;

        // Offsets trim the left and top edges and paddings trim the right and bottom edges; for
        // example width 100 with offsetX 10 puts the left edge at -40.
        this.vertices[0] = (this.unitQuad[0] * (w-this.offsetX));
        this.vertices[1] = (this.unitQuad[1] * (h-this.offsetY));
        this.vertices[2] = (this.unitQuad[2] * (w-this.offsetX));
        this.vertices[3] = (this.unitQuad[3] * (h-this.paddingY));
        this.vertices[4] = (this.unitQuad[4] * (w-this.paddingX));
        this.vertices[5] = (this.unitQuad[5] * (h-this.offsetY));
        this.vertices[6] = (this.unitQuad[6] * (w-this.paddingX));
        this.vertices[7] = (this.unitQuad[7] * (h-this.paddingY));

        this.vertexBuffer = Quad.createBuffer(this.vertices);

        return true;
    }
    
}
