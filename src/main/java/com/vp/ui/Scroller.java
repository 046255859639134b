package com.vp.ui;

import com.vp.engine.graphics.Color;
import com.vp.vslot1.GD;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL11;

/**
 * Bitmap-font text renderer: loads a BFF font file (Codehead's Bitmap Font Generator format) into
 * a GL texture and draws strings in the centred, y-up design coordinates the sprites use.
 */
public final class Scroller {
	private GD game;
	private int textureId = 0;
	private int imageWidth, imageHeight, cellWidth, cellHeight, baseChar;
	private byte[] charWidths = new byte[256];
	private float scaleWidth = 1.0F, scaleHeight = 1.0F;
	private Color color = new Color();

	public Scroller(GD game, GL11 gl) {
		this.game = game;
	}

	public final void loadFont(String path, GL11 gl) throws IOException {
		InputStream in = game.activity.getAssets().open(path);
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		byte[] chunk = new byte[4096];
		// The whole file is read into memory first, because the header and the pixels are parsed
		// from one buffer.
		for (int n; (n = in.read(chunk)) > 0; )
			data.write(chunk, 0, n);
		in.close();
		// Header (little-endian): signature 0xBF 0xF2, image width and height, cell width and
		// height, bits per pixel, first char, 256 char widths; the pixels follow row by row.
		ByteBuffer file = ByteBuffer.wrap(data.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
		if (file.get() != (byte) 0xBF || file.get() != (byte) 0xF2)
			throw new IOException("Not a BFF font: " + path);
		imageWidth = file.getInt();
		imageHeight = file.getInt();
		cellWidth = file.getInt();
		cellHeight = file.getInt();
		int bpp = file.get() & 0xFF;
		baseChar = file.get() & 0xFF;
		file.get(charWidths);
		// 8 bits load as an alpha-only texture; any depth other than 8 or 24 is treated as 32-bit
		// RGBA.
		int format = bpp == 8 ? GL11.GL_ALPHA : (bpp == 24 ? GL11.GL_RGB : GL11.GL_RGBA);
		// Example: 256 by 256 at 32 bits per pixel is 262144 bytes, copied from just after the
		// char widths.
		ByteBuffer pixels = ByteBuffer.allocateDirect(imageWidth * imageHeight * bpp / 8);
		pixels.put(file.array(), file.position(), pixels.capacity()).position(0);

		int[] ids = new int[1];
		gl.glGenTextures(1, ids, 0);
		textureId = ids[0];
		gl.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
		gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
		gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
		// File rows are tightly packed; the default 4-byte unpack alignment would skew any row
		// whose byte width is not a multiple of 4.
		gl.glPixelStorei(GL11.GL_UNPACK_ALIGNMENT, 1);
		gl.glTexImage2D(GL11.GL_TEXTURE_2D, 0, format, imageWidth, imageHeight, 0, format, GL11.GL_UNSIGNED_BYTE, pixels);
		gl.glBindTexture(GL11.GL_TEXTURE_2D, 0);
	}

	// The design-to-screen scale; the projection is already centred on the screen.
	public final void setViewport(float scaleWidth, float scaleHeight, float screenWidth, float screenHeight) {
		this.scaleWidth = scaleWidth;
		this.scaleHeight = scaleHeight;
	}

	public final void setColor(Color color) {
		this.color.set(color);
	}

	// Binds the font texture for the drawText calls that follow.
	public final void beginDraw() {
		game.gl.glBindTexture(GL11.GL_TEXTURE_2D, textureId);
		// MODULATE multiplies each texel by the colour set in drawText, so setColor tints and
		// fades the text.
		game.gl.glTexEnvx(GL11.GL_TEXTURE_ENV, GL11.GL_TEXTURE_ENV_MODE, GL11.GL_MODULATE);
	}

	// Draws text with its top left corner at (x, y); chars the font lacks are drawn as '?'.
	public final void drawText(GL11 gl, String text, float x, float y) {
		if (textureId == 0 || text == null || text.length() == 0)
			return;
		int count = text.length();
		// Each char takes six vertices of two floats, 48 bytes, for the two triangles of its quad.
		FloatBuffer vertices = ByteBuffer.allocateDirect(count * 48).order(ByteOrder.nativeOrder()).asFloatBuffer();
		FloatBuffer uvs = ByteBuffer.allocateDirect(count * 48).order(ByteOrder.nativeOrder()).asFloatBuffer();
		int columns = imageWidth / cellWidth;
		float cellU = (float) cellWidth / imageWidth, cellV = (float) cellHeight / imageHeight;
		// Coordinates are y-up, so the bottom of a glyph lies cellHeight below the top edge y.
		float left = x, bottom = y - cellHeight;
		for (int i = 0; i < count; i++) {
			int c = text.charAt(i);
			if (c < baseChar || c > 255)
				c = '?';
			// Cells run row by row from baseChar; e.g. with 16 columns, char baseChar + 18 sits in
			// column 2 of row 1.
			float u = ((c - baseChar) % columns) * cellU, v = ((c - baseChar) / columns) * cellV;
			float right = left + cellWidth;
			vertices.put(new float[] { left, y, right, y, left, bottom, right, y, right, bottom, left, bottom });
			uvs.put(new float[] { u, v, u + cellU, v, u, v + cellV, u + cellU, v, u + cellU, v + cellV, u, v + cellV });
			// The pen moves by this char's stored width, read as 0 to 255, not by the cell width,
			// which gives proportional spacing.
			left += charWidths[c] & 0xFF;
		}
		vertices.position(0);
		uvs.position(0);

		gl.glPushMatrix();
		// Loading the identity drops any model transform, so only the design-to-screen scale
		// applies to the text.
		gl.glLoadIdentity();
		gl.glScalef(scaleWidth, scaleHeight, 1.0F);
		gl.glColor4f(color.red, color.green, color.blue, color.alpha);
		gl.glEnableClientState(GL11.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(2, GL11.GL_FLOAT, 0, vertices);
		gl.glTexCoordPointer(2, GL11.GL_FLOAT, 0, uvs);
		gl.glDrawArrays(GL11.GL_TRIANGLES, 0, count * 6);
		gl.glDisableClientState(GL11.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL11.GL_TEXTURE_COORD_ARRAY);
		gl.glPopMatrix();
	}
}
