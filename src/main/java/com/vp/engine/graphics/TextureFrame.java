package com.vp.engine.graphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A wrapper type to manage one texture frame, this contains the id for a texture as provided by
 * the driver and texture coordinates for mapping of frames along with precalculated width and height.
 *
 */
public final class TextureFrame {

    /** OpenGL texture name */
    public int textureId;

    /** Texture coordinates, one (u, v) pair for each of the four corners. */
    float[] uvs;

    /**
     * Native-order direct buffer rebuilt on every updateUVs call, so GL always reads the latest
     * values.
     */
    FloatBuffer uvBuffer;

    /** Width of this frame */
    public float frameWidth;

    /** Height of this frame */
    public float frameHeight;

    /** Width of the texture sheet */
    public float sheetWidth;

    /** Height of the texture sheet */
    public float sheetHeight;

    /** the offset left to eliminate */
    public float offsetX;

    /** the offset top to eliminate */
    public float offsetY;

    /** the padding right to eliminate */
    public float paddingX;

    /** the padding bottom to eliminate */
    public float paddingY;

    /** if the texture in this file is being displayed in grid format.*/
    public boolean gridLayout;

    /** the index number inside a grid.*/
    public int cellIndex;

    /** the columns inside a grid.*/
    public int columns;

    /** the rows inside a grid.*/
    public int rows;

    /**
     * Creates a single texture frame intended for inclusion within a list of texture frames.
     */
    public TextureFrame() {
        this.uvs = new float[8];
        this.textureId = 0;
        this.frameWidth = 0;
        this.frameHeight = 0;
        this.sheetWidth = 0;
        this.sheetHeight = 0;
        this.offsetX = 0;
        this.offsetY = 0;
        this.paddingX = 0;
        this.paddingY = 0;

        this.gridLayout = false;
        this.cellIndex = 0;
        this.columns = 0;
        this.rows = 0;
    }

    /**
     * Recalculates the texture coordinates for this {@link TextureFrame} granted that width,
     * height, offsets and paddings have been set beforehand.
     *
     * @return true on success, false otherwise
     */
    public final boolean updateUVs() {
        // The grid branch divides by columns; columns must not be zero when gridLayout is true.
        if (this.gridLayout) {
            // Cell index is split into a column and a row; for example index 5 in 3 columns is
            // column 2, row 1.
            float col = this.cellIndex % this.columns; 		// 0, 1, 2 etc.
            float row = this.cellIndex / this.columns;		// 0, 1, 2 etc.

            float minX = col * this.frameWidth;
            float maxX = (col+1) * this.frameWidth;
            float minY = row * this.frameHeight;
            float maxY = (row+1) * this.frameHeight;

            // top-left
            this.uvs[0] = (minX+0.5f+this.offsetX) / this.sheetWidth;
            this.uvs[1] = (minY+0.5f+this.offsetY) / this.sheetHeight;

            // bottom-left
            this.uvs[2] = this.uvs[0];
            this.uvs[3] = (maxY-0.5f-this.paddingY) / this.sheetHeight;

            // top-right
            this.uvs[4] = (maxX-0.5f-this.paddingX) / this.sheetWidth;
            this.uvs[5] = this.uvs[1];

            // bottom-right
            this.uvs[6] = this.uvs[4];
            this.uvs[7] = this.uvs[3];
        } else {
            // top-left
            this.uvs[0] = 0;
            this.uvs[1] = 0;

            // bottom-left
            this.uvs[2] = 0;
            this.uvs[3] = 1;

            // top-right
            this.uvs[4] = 1;
            this.uvs[5] = 0;

            // bottom-right
            this.uvs[6] = 1;
            this.uvs[7] = 1;

            // top-left
            this.uvs[0] = (0.5f+this.offsetX) / this.frameWidth;
            this.uvs[1] = (0.5f+this.offsetY) / this.frameHeight;

            // bottom-left
            this.uvs[2] = this.uvs[0];
            this.uvs[3] = (this.frameHeight-0.5f-this.paddingY) / this.frameHeight;

            // top-right
            this.uvs[4] = (this.frameWidth-0.5f-this.paddingX) / this.frameWidth;
            this.uvs[5] = this.uvs[1];

            // bottom-right
            this.uvs[6] = this.uvs[4];
            this.uvs[7] = this.uvs[3];
        }


        this.uvBuffer = createBuffer(this.uvs);

        return true;
    }

    /**
     * Converts the specified array into a FloatBuffer for use within GL.
     *
     * @param array Array of coordinates to place within the buffer.
     *
     * @return A float buffer with the data from the array copied to it.
     */
    private static FloatBuffer createBuffer(float[] array) {
        // Four bytes for each float, in native byte order as GL expects.
        ByteBuffer bb = ByteBuffer.allocateDirect(array.length * 4);
        bb.order(ByteOrder.nativeOrder());
        FloatBuffer fb = bb.asFloatBuffer();
        fb.put(array);
        // The position is reset so GL reads from the first element.
        fb.position(0);
        return fb;
    }
}
