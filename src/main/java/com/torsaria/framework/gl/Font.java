/*
 * Draws single-line text from a bitmap font whose glyphs sit in a grid on one texture. The
 * constructor cuts 96 equal regions, one per character from space onward, row by row. Each
 * drawText overload maps characters to those regions, skips any character without a glyph, and
 * passes each glyph to the SpriteBatcher, moving x one glyph width forward. The overloads differ
 * in whether the start point is given directly or as a Rectangle corner shifted by the camera, and
 * whether glyph size is the default or passed in.
 */
package com.torsaria.framework.gl;

import com.torsaria.framework.math.Rectangle;

public class Font {
	public final Texture texture;
	public final int defaultGlyphWidth;
	public final int defaultGlyphHeight;
	/**
	 * Index i holds the glyph for character code 32 + i, which covers codes 32 to 127.
	 */
	public final TextureRegion[] glyphs = new TextureRegion[96];
	
	public Font(Texture texture, int offsetX, int offsetY, int glyphsPerRow,
			int glyphWidth, int glyphHeight) {
		this.texture = texture;
		this.defaultGlyphWidth = glyphWidth;
		this.defaultGlyphHeight = glyphHeight;
		int x = offsetX;
		int y = offsetY;
		for (int i = 0; i < 96; i++) {
			glyphs[i] = new TextureRegion(texture, x, y, glyphWidth,
					glyphHeight);
			x += glyphWidth;
			// Wraps to the next row after glyphsPerRow glyphs. With offsetX 0, 16 per row and
			// width 8, x reaches 128 after the 16th glyph, resets to 0, and y moves down one glyph
			// height.
			if (x == offsetX + glyphsPerRow * glyphWidth) {
				x = offsetX;
				y += glyphHeight;
			}		
		}
	}
	
	public void drawText(SpriteBatcher batcher, String text, Rectangle bounds, Camera2D cam) {
		// Bounds are taken relative to the camera's lower-left view corner. With a frustum 480
		// wide and position.x 240 the shift is 0; at position.x 340 it is 100, so the text keeps
		// its screen place. The half-width uses integer division, so an odd width of 15 gives 7.
		float x = bounds.lowerLeft.x + defaultGlyphWidth / 2 - (cam.frustumWidth / 2 - cam.position.x);
		float y = bounds.lowerLeft.y + defaultGlyphHeight / 2 - (cam.frustumHeight / 2 - cam.position.y);
		int len = text.length();
		for (int i = 0; i < len; i++) { 
			// Subtracting space maps ' ' to 0 and 'A' (65) to 33. Codes below space or above 127
			// are skipped without moving x.
			int c = text.charAt(i) - ' ';
			if (c < 0 || c > glyphs.length - 1)
				continue;
			TextureRegion glyph = glyphs[c];				
			batcher.drawSprite(x, y, defaultGlyphWidth, defaultGlyphHeight, glyph);			
			x += defaultGlyphWidth;
		}		
	}
	
	public void drawText(SpriteBatcher batcher, String text, Rectangle bounds, float xs, float ys,Camera2D cam) {
		// Works like the overload above, with xs and ys added after the camera shift as an extra
		// offset.
		float x = bounds.lowerLeft.x + defaultGlyphWidth / 2 - (cam.frustumWidth / 2 - cam.position.x) + xs;
		float y = bounds.lowerLeft.y + defaultGlyphHeight / 2 - (cam.frustumHeight / 2 - cam.position.y) + ys;
		int len = text.length();
		for (int i = 0; i < len; i++) { 
			int c = text.charAt(i) - ' ';
			if (c < 0 || c > glyphs.length - 1)
				continue;
			TextureRegion glyph = glyphs[c];				
			batcher.drawSprite(x, y, defaultGlyphWidth, defaultGlyphHeight, glyph);			
			x += defaultGlyphWidth;
		}		
	}
	
	/**
	 * x and y are used directly as the first glyph's position, with no camera or bounds
	 * adjustment.
	 */
	public void drawText(SpriteBatcher batcher, String text, float x, float y) {
		int len = text.length();
		for (int i = 0; i < len; i++) { 
			int c = text.charAt(i) - ' ';
			if (c < 0 || c > glyphs.length - 1)
				continue;
			TextureRegion glyph = glyphs[c];		
			batcher.drawSprite(x, y, defaultGlyphWidth, defaultGlyphHeight, glyph);			
			x += defaultGlyphWidth;
		}		
	}
	
	/**
	 * width and height replace the default glyph size for both drawing and advancing, which lets
	 * this overload scale the text.
	 */
	public void drawText(SpriteBatcher batcher, String text, float x, float y,float width,float height) {
		int len = text.length();
		for (int i = 0; i < len; i++) { 
			int c = text.charAt(i) - ' ';
			if (c < 0 || c > glyphs.length - 1)
				continue;
			TextureRegion glyph = glyphs[c];		
			batcher.drawSprite(x, y, width, height, glyph);			
			x += width;
		}		
	}
	
	public void drawText(SpriteBatcher batcher, String text, Rectangle bounds, float xs, float ys,Camera2D cam,float width,float height) {
		// width is a float here, so the half-width is not truncated as it is in the default-size
		// overloads.
		float x = bounds.lowerLeft.x + width / 2 - (cam.frustumWidth / 2 - cam.position.x) + xs;
		float y = bounds.lowerLeft.y + height / 2 - (cam.frustumHeight / 2 - cam.position.y) + ys;
		int len = text.length();
		for (int i = 0; i < len; i++) { 
			int c = text.charAt(i) - ' ';
			if (c < 0 || c > glyphs.length - 1)
				continue;
			TextureRegion glyph = glyphs[c];
			batcher.drawSprite(x, y, width, height, glyph);
			x += width;
		}		
	}
}
