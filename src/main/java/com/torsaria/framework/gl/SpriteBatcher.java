/*
 * Fills a float array with four vertices per sprite and uploads it to a direct buffer in endBatch.
 * It draws with a fixed index buffer that is built once, holding two triangles per sprite. Calls
 * must run beginBatch, then any number of drawSprite, then endBatch, all on the GL thread, because
 * beginBatch binds the texture that the whole batch uses.
 */
package com.torsaria.framework.gl;

import com.torsaria.framework.impl.GLGraphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Collects sprites of one texture between beginBatch and endBatch and draws them with one call.
 * Each vertex is x, y, r, g, b, a, u, v; sprites are given by their centre.
 */
public class SpriteBatcher {
	/**
	 * Eight floats per vertex make a stride of 32 bytes. The colour starts at float 2 and the
	 * texture coordinates start at float 6.
	 */
	static final int VERTEX_SIZE = 8;

	final GLGraphics glGraphics;
	final float[] verticesBuffer;
	final FloatBuffer vertices;
	final ShortBuffer indices;
	final int maxSprites;
	int bufferIndex;
	int numSprites;

	public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
		this.glGraphics = glGraphics;
		this.maxSprites = maxSprites;
		// For 100 sprites this gives 100*4*8 = 3200 floats in the Java array and 12800 bytes in
		// the direct buffer. Native byte order is required for GL to read the buffer.
		this.verticesBuffer = new float[maxSprites * 4 * VERTEX_SIZE];
		ByteBuffer buffer = ByteBuffer.allocateDirect(verticesBuffer.length * 4);
		buffer.order(ByteOrder.nativeOrder());
		vertices = buffer.asFloatBuffer();
		// Six indices per sprite at 2 bytes each: 100 sprites need 1200 bytes.
		buffer = ByteBuffer.allocateDirect(maxSprites * 6 * 2);
		buffer.order(ByteOrder.nativeOrder());
		indices = buffer.asShortBuffer();
		short j = 0;
		for (int i = 0; i < maxSprites; i++, j += 4) {
			// Sprite i uses vertices 4i to 4i+3 and the triangles (j, j+1, j+2) and (j+2, j+3, j).
			// Together these cover the quad that addSprite writes counter-clockwise from its first
			// corner.
			indices.put(new short[] { j, (short) (j + 1), (short) (j + 2), (short) (j + 2), (short) (j + 3), j });
		}
		indices.flip();
	}

	public void beginBatch(Texture texture) {
		texture.bind();
		// Resetting both counters discards any sprites left from a batch that was never ended.
		numSprites = 0;
		bufferIndex = 0;
	}

	public void endBatch() {
		// An empty batch makes no GL calls at all.
		if (numSprites == 0)
			return;
		GL10 gl = glGraphics.getGL();
		vertices.clear();
		// Only the bufferIndex floats written in this batch are copied; a count of 0 would leave
		// nothing to draw.
		vertices.put(verticesBuffer, 0, bufferIndex);
		vertices.flip();
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// The same float buffer is passed three times at positions 0, 2 and 6, so position, colour
		// and texture coordinates are read interleaved with one stride.
		vertices.position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertices);
		vertices.position(2);
		gl.glColorPointer(4, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertices);
		vertices.position(6);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertices);
		indices.position(0);
		// numSprites*6 indices are drawn from the index buffer, which is shared by every batch.
		gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
		// The client states are disabled again, so other GL code does not inherit these arrays.
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
		// Draws in opaque white, which leaves the texture's colours unchanged, with no flip.
		drawSprite(x, y, width, height, 1, 1, 1, 1, region, 0);
	}

	/** flip 1 mirrors the region left to right. */
	public void drawSprite(float x, float y, float width, float height, float r, float g, float b, float a,
			TextureRegion region, int flip) {
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		float x1 = x - halfWidth, y1 = y - halfHeight;
		float x2 = x + halfWidth, y2 = y + halfHeight;
		// Swapping u1 and u2 mirrors the region across its vertical axis while the corners stay in
		// place.
		float u1 = flip == 1 ? region.u2 : region.u1;
		float u2 = flip == 1 ? region.u1 : region.u2;
		addSprite(x1, y1, x2, y1, x2, y2, x1, y2, r, g, b, a, u1, region.v1, u2, region.v2);
	}

	/** angle in degrees, counter-clockwise about the centre. */
	public void drawSprite(float x, float y, float width, float height, float r, float g, float b, float a,
			float angle, TextureRegion region) {
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		float rad = (float) Math.toRadians(angle);
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);
		// Each corner (±halfWidth, ±halfHeight) is rotated by x' = x cos − y sin and y' = x sin +
		// y cos, then moved to the centre. At 90° the first corner (−hw, −hh) becomes (hh, −hw).
		float x1 = -halfWidth * cos + halfHeight * sin, y1 = -halfWidth * sin - halfHeight * cos;
		float x2 = halfWidth * cos + halfHeight * sin, y2 = halfWidth * sin - halfHeight * cos;
		float x3 = halfWidth * cos - halfHeight * sin, y3 = halfWidth * sin + halfHeight * cos;
		float x4 = -halfWidth * cos - halfHeight * sin, y4 = -halfWidth * sin + halfHeight * cos;
		addSprite(x + x1, y + y1, x + x2, y + y2, x + x3, y + y3, x + x4, y + y4, r, g, b, a,
				region.u1, region.v1, region.u2, region.v2);
	}

	private void addSprite(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4,
			float r, float g, float b, float a, float u1, float v1, float u2, float v2) {
		// Once maxSprites sprites are queued, further sprites are dropped without notice until the
		// next beginBatch.
		if (numSprites == maxSprites)
			return;
		// The bottom corners take v2 and the top corners take v1, because texture v grows downward
		// while world y grows upward.
		putVertex(x1, y1, r, g, b, a, u1, v2);
		putVertex(x2, y2, r, g, b, a, u2, v2);
		putVertex(x3, y3, r, g, b, a, u2, v1);
		putVertex(x4, y4, r, g, b, a, u1, v1);
		numSprites++;
	}

	private void putVertex(float x, float y, float r, float g, float b, float a, float u, float v) {
		verticesBuffer[bufferIndex++] = x;
		verticesBuffer[bufferIndex++] = y;
		verticesBuffer[bufferIndex++] = r;
		verticesBuffer[bufferIndex++] = g;
		verticesBuffer[bufferIndex++] = b;
		verticesBuffer[bufferIndex++] = a;
		verticesBuffer[bufferIndex++] = u;
		verticesBuffer[bufferIndex++] = v;
	}
}
