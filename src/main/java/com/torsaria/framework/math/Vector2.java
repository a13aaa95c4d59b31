/*
 * Mutable 2D float vector whose set and sub change it in place and return it for chaining, plus
 * its direction in degrees.
 */
package com.torsaria.framework.math;

public class Vector2 {
	public static final float TO_DEGREES = (float) (180.0 / Math.PI);
	public float x, y;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2 sub(float x, float y) {
		this.x -= x;
		this.y -= y;
		return this;
	}

	public Vector2 sub(Vector2 other) {
		return sub(other.x, other.y);
	}

	/** The direction in degrees, 0 along +x, counter-clockwise, in 0..360. */
	public float angle() {
		float angle = (float) Math.atan2(y, x) * TO_DEGREES;
		// atan2 gives -180..180, so for (0, -1) the angle is -90, which becomes 270.
		if (angle < 0)
			angle += 360;
		return angle;
	}
}
