package com.vp.engine.graphics;

import com.vp.ui.Bounds;
import com.vp.vslot1.GD;

import java.nio.FloatBuffer;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.microedition.khronos.opengles.GL11;

/**
 * A textured quad drawn with OpenGL ES. Its color, rotation, offset and scale are kept as
 * {@link Color} and {@link Vector3} values.
 *
 */
public final class Sprite {

    private GD device =  null;

    boolean centered  = false;
    
    boolean tiled  = false;

    /** The quad this sprite is drawn with. */
    public Quad mesh =  null;

    /** Texture frames of this sprite. */
    public CopyOnWriteArrayList frames =  null;

    /**
     * Index order for two triangles of a quad; draw uses glDrawArrays with a strip and never reads
     * this array.
     */
    short indices[] = { 0, 1, 2, 1, 3, 2 };

    /**
     * Replaced on every addFrame call, so it only reflects the size of the most recently added
     * frame.
     */
    int[] offsets = null;

    public Bounds frameTimer;

    /** The name of the element */
    public String name;

    /** The name of the label */
    public String label;

    public int layer;

    /** When false, draw returns without drawing anything */
    public boolean animated;

    public float speed;
    public int priority;

    /** Index of the texture frame that is drawn */
    public int currentFrame;
    public int frameTotal;

    public int cycles;

    public int startFrame;

    public int endFrame;

    public int stepSize;

    /** Color of the sprite, where each channel ranges between 0 and 1 */
    public Color color = null;

    /** Rotation of the sprite about the x, y and z axes, in degrees */
    public Vector3 rotation =  null;

    /** Translation of the sprite, multiplied by the device scale when drawn */
    public Vector3 offset =  null;

    /** The actual scale of the sprite */
     public Vector3 scale = null;

    /** Scratch vectors used while drawing */
    private Vector3 tmpPosition =  null;
    private Vector3 tmpScale =  null;

    public float scaleX, scaleY;

    public boolean visible = false;

    public boolean dirty = false;

    /**
     * Creates a sprite with white color, no rotation or offset and a scale of one.
     */
    public Sprite(GD device) {
        this.device = device;
        this.name = "";
        this.layer = 0;
        this.frameTotal = 1;
        this.label = "";
        this.speed = 0;
        this.tiled = false;
        this.frames = new CopyOnWriteArrayList();
        this.frameTimer = new Bounds();
        this.animated = true;
        this.currentFrame = 0;
        this.cycles = 1;
        this.startFrame = 0;
        // Integer.MAX_VALUE leaves the end frame unbounded until a caller sets it.
        this.endFrame = Integer.MAX_VALUE;
        this.stepSize = 1;
        this.color = new Color();
        this.rotation = new Vector3();
        this.offset = new Vector3();
        this.scale = new Vector3();
        this.tmpPosition = new Vector3();
        this.tmpScale = new Vector3();
        // White with full alpha, so the texture colors are drawn unchanged until setColor is
        // called.
        this.color.set(1, 1, 1, 1);
        this.rotation.set(0, 0, 0);
        this.offset.set(0, 0, 0);
        this.scale.set(1, 1, 1);
        this.scaleX = 1;
        this.scaleY = 1;
    }

    public final void setOffset(float x,float y) {
    	offset.set(x,y,0);
    }
    
    /**
     * Sets the color of this instance.
     *
     * @param r The value for red (between 0 and 1, inclusive).
     * @param g The value for green (between 0 and 1, inclusive).
     * @param b The value for blue (between 0 and 1, inclusive).
     * @param a The value for opacity (between 0 and 1, inclusive).
     */
    public final void setColor(float r, float g, float b, float a) {
        this.color.set(r, g, b, a);
    }

    /**
     * Sets the color of this instance.
     *
     * @param color The new color of this instance.
     */
    public final void setColor(Color color) {
        this.color.set(color);
    }

    /**
     * Sets the rotation angles (x, y, z) applied when drawing.
     *
     * @param rotation The new rotation angles.
     */
    public final void setRotation(Vector3 rotation) {
        this.rotation.set(rotation);
    }

    /**
     * Creates the quad from the size of the first texture frame.
     */
    public final boolean init() {
        // The quad size comes from the first frame only, so frames should be added before init is
        // called.
        Iterator i = this.frames.iterator();

        float width = 0;
        float height = 0;

        // The quad takes the size of the first frame, if there is one
        TextureFrame t = null;

        if (i.hasNext()) t = (TextureFrame)i.next();

        // With no frames the quad is built with width and height of zero.
        if (t != null) {
            width = t.frameWidth;
            height = t.frameHeight;
        }

        int tries = 10;
        boolean failed = false;
        boolean exit = false;
        // Retries up to ten times if no quad is produced; the first non-null quad ends the loop at
        // once.
        while (tries > 0) {
            tries--;

            this.mesh = new Quad(this.device, width, height);
            
            if (this.mesh == null) {
                GD.log(" CHECK : m_pDX_Vertex = new CDX_Vertex() Fail !!! - check " + tries + ", " + this.name);
                if (tries == 0) {
                    failed = true;
                    exit = true;
                }
            } else {
                // Builds the vertex buffer from the full width and height, replacing the unscaled
                // unit-square buffer set by the Quad constructor.
                this.mesh.updateVertices(this.mesh.width, this.mesh.height);
                failed = false;
                exit = true;
                break;
            }
        }

        // Returns false only when every try produced a null quad.
        if (exit == true) {
            if ((failed))
                return false;
        }

        return true;
    }

    /**
     * The frame size comes from width and height, while x and y are stored as the sprite offset.
     */
    public final boolean addFrame(int texture, float x, float y, float width, float height, int texWidth, int texHeight, boolean tiled, int index, int picWidth) {
        TextureFrame t = new TextureFrame();
        t.textureId =  texture;
        t.frameWidth =  width;
        t.frameHeight =  height;
        t.sheetWidth =  texWidth;
        t.sheetHeight =  texHeight;

        this.offsets = new int[4];

        offsets[0] = 0;
        offsets[1] = (int)t.frameHeight;
        offsets[2] = (int)t.frameWidth;
        // Negative height, so this entry steps the opposite way along y from offsets[1].
        offsets[3] = -(int)t.frameHeight;

        // Overwrites any offset set earlier; each added frame moves the sprite again.
        this.offset.x =  x;
        this.offset.y =  y;

        this.tiled = tiled;

        // Grid values are only filled in here; gridLayout is never set, so updateUVs still maps
        // the frame as a single image.
        if (this.tiled) {
            t.cellIndex =  index;
            // Columns are capped at how many frames fit across the picture; for example picWidth
            // 512 and width 128 give at most 4 columns.
            if (this.frameTotal > (int)(picWidth/width))
                t.columns = (int)(picWidth/width);
            else
                t.columns = this.frameTotal;

            // When the frames do not fill the last row, a part row counts as a whole one; for
            // example 7 frames in 3 columns give (7 + 2) / 3 = 3 rows.
            if (this.frameTotal % t.columns != 0)
                t.rows = (this.frameTotal + t.columns - 1) / t.columns;
            else
                t.rows = this.frameTotal/t.columns;
        }

        // UVs must be rebuilt after the sheet and grid fields change, because draw reads the
        // stored buffer.
        t.updateUVs();

        frames.add(t);

        return true;
    }

    /**
     * Called for cleanup in order to both free memory and prepare the instance for garbage
     * collection.
     */
    public final boolean release(GL11 gl) {
        this.color = null;
        this.rotation = null;
        this.offset = null;
        this.scale = null;
        this.tmpPosition = null;
        this.tmpScale = null;

        if (this.frameTimer != null) {
            this.frameTimer =  null;
        }

        if (this.offsets != null) {
            this.offsets =  null;
        }

        // Textures are deleted and the frame list cleared only when a GL instance is given; the
        // list reference is dropped in either case.
        if (gl != null) {
            int[] ids = new int[this.frames.size()];

            Iterator i = this.frames.iterator();

            int loop = 0;

            while (i.hasNext()) {
                ids[loop] = ((TextureFrame)i.next()).textureId;
                loop++;
            }

            // loop equals the number of ids collected, so only filled entries are passed.
            gl.glDeleteTextures(loop, ids , 0);

            this.frames.clear();
        }

        if (this.mesh != null) {
            if (this.mesh.transform != null) {
                this.mesh.transform =  null;
            }
            this.mesh =  null;
        }
        if (this.frames != null) {
            this.frames =  null;
        }

        return true;
    }

    /**
     * @return The total number of frames.
     */
    public final int getFrameCount() {
        // The quad's own frame count wins when it is above one; otherwise frameTotal is used. This
        // needs init to have created the quad.
        return ((this.mesh.transform.frameCount > 1) ? this.mesh.transform.frameCount : this.frameTotal);
    }

    /**
     * @return The width of this instance.
     */
    public final float getWidth() {
        // Returns the width given to the quad when it was created, unaffected by scale or padding.
        return this.mesh.initialWidth;
    }

    /**
     * @return The height of this instance.
     */
    public final float getHeight() {
        return this.mesh.initialHeight;
    }

    /**
     * Sets the scale of this instance.
     *
     * @param x The new scale's horizontal value.
     * @param y The new scale's vertical value.
     */
    public final void setScale(float x, float y) {
        this.scale.set(x,y,1);
    }

    /**
     * Sets the scale of this instance.
     *
     * @param s The new scale as a vector.
     */
    public final void setScale(Vector3 s) {
        this.scale.set(s);
    }
    
    public final void setOffset(Vector3 offset) {
        this.offset.set(offset);
    }

    /**
     * Sets the offset for the sides of the quad.
     *
     * Use this to cut off one or more sides of the quad.
     *
     * @param x x is the offset to the left side of the quad.
     * @param y y is the offset to the top side of the quad.
     * @param paddingX paddingX is the padding to the right side of the quad.
     * @param paddingY paddingY is the padding to the bottom side of the quad.
     */
    public final boolean setPadding(float x, float y, float paddingX, float paddingY) {
        boolean success = false;

        if (this.mesh != null) {
            Quad mesh = this.mesh;

            mesh.offsetX =  x;
            mesh.offsetY =  y;
            mesh.paddingX =  paddingX;
            mesh.paddingY =  paddingY;

            // Vertices and every frame's UVs are both updated, so geometry and texture are trimmed
            // together.
            success =  mesh.updateVertices(mesh.width, mesh.height);

            Iterator i = this.frames.iterator();
            while (i.hasNext()) {
                TextureFrame t = ((TextureFrame)i.next());

                t.offsetX =  x;
                t.offsetY =  y;
                t.paddingX =  paddingX;
                t.paddingY =  paddingY;

                t.updateUVs();
            }
        } else {
            return success;
        }

        return success;
    }

    /**
     * Draws the current {@link TextureFrame} of this sprite.
     *
     */
    public final boolean draw(GL11 gl) {
        
        // If we don't have a current model, we won't be drawing it.
        if (this.mesh == null) {
            GD.logError(this.getClass().getName());
            return false;
        }

        // if we have no texture frames to show
        if (this.frames.size() <= 0 )
        {
            GD.logError("tex size " + this.frames.size());
            return false;
        }

        // if we don't intend to show an animation
        if (this.animated == false)
            return true;

        // the current frame is out of range
        if (this.currentFrame > this.frameTotal-1) {
            GD.logError("cur tex " + this.currentFrame + " / " + this.frameTotal);
            return false;
        }

        // Grab the current texture frame
        TextureFrame textureCell = (TextureFrame)this.frames.get(this.currentFrame);

        // Extract texture id
        int textureId = textureCell.textureId;

        // Extract vertex buffer
        FloatBuffer buffer = this.mesh.vertexBuffer;
        
        // Extract texture UV coords buffer
        FloatBuffer textureBuffer = textureCell.uvBuffer;

         gl.glPushMatrix();
         // The identity load drops any transform pushed by the caller, so the sprite is positioned
         // only by its own offset, rotation and scale.
         gl.glLoadIdentity();

         gl.glEnableClientState(GL11.GL_VERTEX_ARRAY);
         gl.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
         
         // GL_COMBINE is set only for this draw and is set back to GL_MODULATE after it.
         gl.glTexEnvx(GL11.GL_TEXTURE_ENV, GL11.GL_TEXTURE_ENV_MODE, GL11.GL_COMBINE);

        // Translate, rotate and scale the quad before drawing it.
        float translateX = (offset.x * device.scaleWidth), translateY = (offset.y  * device.scaleHeight), translateZ = offset.z;

        this.tmpPosition.set(translateX, translateY, translateZ);

        if(!this.centered) {
        	 // glTranslatex takes 16.16 fixed-point values, so the integer coordinates are shifted
        	 // left by 16 bits and any fraction is dropped before the shift.
        	 gl.glTranslatex(GD.shiftLeft16((int)this.tmpPosition.x), GD.shiftLeft16((int)this.tmpPosition.y), GD.shiftLeft16((int)this.tmpPosition.z));
        } else {
        	// The centered values are shifted into 16.16 fixed point the same way.
        	gl.glTranslatex(GD.shiftLeft16((int)(this.offset.x-((device.screenWidth - (this.mesh.initialWidth * device.scaleWidth))/2))), GD.shiftLeft16((int)(-this.offset.y + (device.screenHeight - (this.mesh.initialHeight * device.scaleHeight))/2)), GD.shiftLeft16((int)this.offset.z));
        }
         // The rotation vector holds angles in degrees, applied about x, then y, then z.
         gl.glRotatef(this.rotation.x, 1, 0, 0);
		 gl.glRotatef(this.rotation.y, 0, 1, 0);
         gl.glRotatef(this.rotation.z, 0, 0,1);

        // The final scale multiplies the sprite scale, the device scale and scaleX or scaleY; for
        // example 2 × 1.5 × 1 gives 3.
        this.tmpScale.set(this.scale.x * this.device.scaleWidth * this.scaleX,  this.scale.y * this.device.scaleHeight * this.scaleY, this.scale.z );

        gl.glScalef(this.tmpScale.x, this.tmpScale.y, this.tmpScale.z);

        // Clockwise winding matches the vertex order of the quad strip.
        gl.glFrontFace(GL11.GL_CW);

        gl.glColor4f(this.color.red, this.color.green, this.color.blue, this.color.alpha);

        gl.glBindTexture(GL11.GL_TEXTURE_2D, textureId);

        // Two floats per vertex, tightly packed, to match the 8-float buffers built by Quad and
        // TextureFrame.
        gl.glVertexPointer(2, GL11.GL_FLOAT, 0, buffer);
        gl.glTexCoordPointer(2, GL11.GL_FLOAT, 0, textureBuffer);

        gl.glDrawArrays(GL11.GL_TRIANGLE_STRIP, 0, 4);

        gl.glPopMatrix();
        
         // restore the default texture environment
         gl.glTexEnvx(GL11.GL_TEXTURE_ENV, GL11.GL_TEXTURE_ENV_MODE, GL11.GL_MODULATE);
         // Both client states are turned off again so later draws do not read these arrays by
         // mistake.
         gl.glDisableClientState(GL11.GL_VERTEX_ARRAY);
         gl.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);

        return true;

    }
}
