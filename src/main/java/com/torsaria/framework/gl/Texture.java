/*
 * Uploads one asset image as a GL texture with linear filtering and keeps its size for
 * TextureRegion. load runs from the constructor and again from reload, and reload generates a
 * fresh texture name each time. bind and dispose go through the same GLGraphics that was taken at
 * load. Every call needs the GL context current on the calling thread.
 */
package com.torsaria.framework.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.torsaria.framework.impl.GLGame;
import com.torsaria.framework.impl.GLGraphics;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * A texture from an asset file. The GL names are lost with the context and on dispose; reload
 * uploads the file again under a new name.
 */
public class Texture {
	public final String fileName;
	GLGraphics glGraphics;
	public int textureId;
	public int width;
	public int height;

	public Texture(GLGame game, String fileName) {
		this.fileName = fileName;
		load(game);
	}

	private void load(GLGame game) {
		// The GLGraphics is taken again on every load, so a reload picks up a context set after
		// construction.
		glGraphics = game.getGLGraphics();
		GL10 gl = glGraphics.getGL();
		int[] textureIds = new int[1];
		// A new name is generated before the file is read, so a failed read leaves a generated but
		// empty texture name behind.
		gl.glGenTextures(1, textureIds, 0);
		textureId = textureIds[0];

		InputStream in = null;
		try {
			in = game.getFileIO().readAsset(fileName);
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			// width and height are pixel sizes, and TextureRegion divides by them to get texture
			// coordinates.
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			// Texture 0 is bound again after the upload, so the caller's binding state does not
			// keep this texture.
			gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
			// After texImage2D the pixels live on the GPU, so the bitmap's memory is freed at
			// once.
			bitmap.recycle();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
		} finally {
			if (in != null)
				try {
					in.close();
				} catch (IOException e) {
				}
		}
	}

	public void reload(GLGame game) {
		load(game);
	}

	public void bind() {
		glGraphics.getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}

	public void dispose() {
		GL10 gl = glGraphics.getGL();
		// After deletion textureId is 0, so a later bind binds GL's default texture rather than a
		// deleted name.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
		int[] textureIds = { textureId };
		gl.glDeleteTextures(1, textureIds, 0);
		textureId = 0;
	}
}
