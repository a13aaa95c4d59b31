/*
 * Keeps a vertex list for hit tests, given or built from the image rectangle; a point hits when it
 * is on the non-negative side of every edge, a polygon when any of its vertices does.
 */
package com.beldavan.common.glbaseobject;

import android.graphics.Point;

public class PolygonObject extends BaseObject {
	Point[] hit_p;
	public PolygonObject(float x, float y, float w, float h, float r, float g, float b, float a,int isFlipHorizontal) {
		super(x, y, w, h, r, g, b, a,isFlipHorizontal);
		// Corners are truncated to int and listed in the order the sign rule in isHit needs for
		// inside points.
		Point[] p=new Point[]{//右回りの頂点
				new Point((int)getImagex(),(int)getImagey()),
				new Point((int)getImagew(),(int)getImagey()),
				new Point((int)getImagew(),(int)getImageh()),
				new Point((int)getImagex(),(int)getImageh())
				};
		sethitp(p);
	}
	public PolygonObject(float x, float y, float w, float h, float r, float g, float b, float a, Point[] hit_p,int isFlipHorizontal) {
		super(x, y, w, h, r, g, b, a,isFlipHorizontal);
		sethitp(hit_p);
	}
	public Point[] getHitp() { return hit_p; }
	public void sethitp(Point[] hit_p) { this.hit_p = hit_p; }

	public boolean isHit(float tx, float ty) {
		int i=0;
		for (i = 0; i < hit_p.length-1; i++){
			// For vertices (0,0),(10,0),(10,10),(0,10), point (5,-1) gives 10*(-1) - 5*0 = -10 on
			// the first edge, so it misses.
			if ((hit_p[i+1].x - hit_p[i].x) * (ty - hit_p[i].y) - (tx - hit_p[i].x) * (hit_p[i+1].y - hit_p[i].y) < 0){
				return false;
			}
		}
		// After the loop i is the last index, so this checks the closing edge back to vertex 0.
		if ((hit_p[0].x - hit_p[i].x) * (ty - hit_p[i].y) - (tx - hit_p[i].x) * (hit_p[0].y - hit_p[i].y) < 0){
			return false;
		}
		return true;
	}
	public boolean isHit(Point p) { return isHit(p.x,p.y); }
	public boolean isHit(CircleObject go) { return false; }
	public boolean isHit(LineObject lo) { return false; }
	public boolean isHit(PolygonObject ro) {
		 // Only ro's vertices are tested against this polygon.
		 for(int i = 0;i < ro.hit_p.length;i++){
			 if(isHit(ro.hit_p[i].x,ro.hit_p[i].y)) return true;
		 }
		return false;
	}
}
