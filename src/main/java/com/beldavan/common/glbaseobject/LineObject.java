/*
 * Holds a segment as a two-point array alongside the drawn object's values; each of its own isHit
 * overloads returns false, while CircleObject reads the first two points to test against it.
 */
package com.beldavan.common.glbaseobject;

import android.graphics.Point;

public abstract class LineObject extends BaseObject {
	private Point[] points = new Point[2];	// ポイント登録用配列
	
	public LineObject(float x, float y, float w, float h, float r, float g, float b, float a, Point[] p,int isFlipHorizontal) {
		super(x, y, w, h, r, g, b, a,isFlipHorizontal);
		setPoints(p);
	}
	public boolean isHit(RectangleObject ro) { return false; }
	public boolean isHit(CircleObject co) { return false; }
	public boolean isHit(LineObject lo) { return false; }
	public boolean isHit(PolygonObject po) { return false; }
	public void setPoints(Point[] points) {
		// Stores the given array itself, replacing the two-slot default.
		this.points = points;
	}
	public Point[] getPoints() {
		return points;
	}
}
