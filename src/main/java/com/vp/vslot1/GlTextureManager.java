/*
 * Sets up OpenGL ES 1.1 for 2D sprite drawing. It records the display size with the longer side as
 * the width, applies fixed blend, alpha, depth and texture state, and sets an orthographic
 * projection centred on the screen. generateTextureId stores a new texture name in textureId,
 * which loadBitmapTexture then binds before uploading a bitmap into it, so a name must be
 * generated before each load.
 */
package com.vp.vslot1;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLUtils;
import android.view.Display;
import android.view.WindowManager;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public final class GlTextureManager {
	private GD owner = null;
	int displayWidth=0;
	int displayHeight=0;
	int textureId=0;
	
	public GlTextureManager(GD game) {
		this.owner = game;
	}
	
	/**
	 * Returns the last GL error code, or 0 on success. The texture is unbound and the bitmap
	 * recycled only when the upload reports no error; otherwise the bitmap is kept and the texture
	 * stays bound.
	 */
	public final int loadBitmapTexture(GL11 gl, Bitmap bitmap) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		int i = gl.glGetError();			
		if (i != 0) {			
			GD.logError("load Bind GLError: glBindTexture " + i);
		}
		
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		
		i = gl.glGetError();		
		if (i != 0) {				
			GD.logError("load Parameterf GLError: glTexParameterf " + i);
		}
		
		gl.glEnable(GL11.GL_BLEND);
		gl.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);						
		gl.glEnable(GL10.GL_ALPHA_TEST);
		
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);

		i = gl.glGetError();		
		if (i != 0) {				
			GD.logError("load Image2D GLError: texImage2D " + i);
		}
		else{
			gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
			
			i = gl.glGetError();		
			if (i != 0) {				
				GD.logError("load Image2D GLError : glBindTexture " + i);
			}

			bitmap.recycle();
		}		

		return i;
	}
	
	public final void initScreenSize() {
		Display screen = ((WindowManager)owner.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		displayWidth=screen.getWidth();
		displayHeight=screen.getHeight();
		// keep the longer side as the width
		if (displayWidth<displayHeight){
			displayWidth=screen.getHeight();
			displayHeight=screen.getWidth();
		}
	}


	public final void setupGlState(GL11 gl)
	{	
			gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
			gl.glClearDepthf(1.0f);
			gl.glShadeModel(GL10.GL_FLAT);
			gl.glEnable(GL11.GL_TEXTURE_2D);
			gl.glEnable(GL11.GL_DEPTH_TEST);
			gl.glTexParameterx(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
			gl.glDepthFunc(GL11.GL_LEQUAL);
			gl.glHint(GL11.GL_PERSPECTIVE_CORRECTION_HINT, GL11.GL_NICEST);
		
			gl.glEnable(GL11.GL_BLEND);
			gl.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);				
			gl.glEnable(GL10.GL_ALPHA_TEST);
			gl.glAlphaFunc(GL10.GL_GREATER, 0.0f);
		
			gl.glDisable(GL11.GL_DITHER);
			gl.glDisable(GL11.GL_LIGHTING);
			gl.glTexEnvx(GL11.GL_TEXTURE_ENV, GL11.GL_TEXTURE_ENV_MODE, GL11.GL_MODULATE);
		
			GD.log(); 
		}
		
		public final void setupProjection(GL11 gl) {
			gl.glViewport(0, 0, (int)owner.screenWidth, (int)owner.screenHeight);
			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glLoadIdentity();
			
			// orthographic projection centred on the screen
			float left = -owner.screenWidth / 2.0f;
			float right = owner.screenWidth / 2.0f;
			float bottom = -owner.screenHeight / 2.0f;
			float top = owner.screenHeight / 2.0f;
			
			gl.glOrthof(left, right, bottom, top, -10000.0f, 10000.0f);
			gl.glMatrixMode(GL10.GL_MODELVIEW);
			gl.glLoadIdentity();
			GD.log();

		}
		
		/**
		 * Returns the generated name, or -1 when gl is null or all 10 attempts report a GL error.
		 * Either result is also stored in textureId for the next loadBitmapTexture call.
		 */
		public final int generateTextureId(GL11 gl) {			
			int textureId = -1;
			int tries;
			
			// up to 10 attempts to obtain a texture name
			for(tries = 0; tries < 10; ++tries)
			{
					if (gl != null) {
						int[] textures = new int[1];
						 gl.glGenTextures(1, textures, 0);
						
						int error = gl.glGetError();
						if (error == GL10.GL_NO_ERROR) {
							textureId = textures[0];
						} else {
						
							GD.logError("generate GLError: " + error);
							textureId = -1;
						}
					
				} else {
					textureId = -1;
				}
				if (textureId != -1) {
					break;
				}
			}
			
			if (tries == 10) {				
				this.textureId = -1;
				
				GD.logError("GetTextureId generateTexture:  try " + tries);
			} else {
				this.textureId = textureId;
			}
			
			return this.textureId;
		}	
}
