/*
 * Adds a hit radius to a drawn object and tests it for contact with points, circles, rectangles,
 * polygon edges and line segments, all by squared distances from the centre, so the radius is
 * independent of the drawn size.
 */
package com.beldavan.common.glbaseobject;

import android.graphics.Point;

public abstract class CircleObject extends BaseObject {
	private float hit_r;
	public CircleObject(float x, float y, float w, float h, float r, float g, float b, float a, float hr,int isFlipHorizontal) {
		super(x, y, w, h, r, g, b, a,isFlipHorizontal);
		this.hit_r = hr;
	}
	public float getHitr() {
		return hit_r;
	}
	public void setHitr(float hr) {
		this.hit_r = hr;
	}
	//////////////////////////////////////////////////////////////////////
	// 円物体と別のオブジェクトとの当間判定
	//　引数　[]　物体等
	//////////////////////////////////////////////////////////////////////
	public boolean isHit(float x , float y) {
 	 // 返り値の準備
 	 boolean ret = false;
 	 // 判定の準備
 	 if(Math.pow(x - this.getx(),2) + Math.pow(y - this.gety(),2)
 		<=Math.pow(this.getHitr(),2)) ret = true;	// 半径の長さなら当たっていると判定する
 	 // A point on the circle counts as a hit: centre (0,0), radius 5 and point (3,4) give 9 + 16 =
 	 // 25 <= 25.
 	 return ret;
	}
	public boolean isHit(Point p) {
		return this.isHit(p.x, p.y);
	}
	// 円との当たりを調べる
	// 衝突を調べる円
	// 当たったか？
	public boolean isHit(CircleObject co){
	 // 返り値の準備
	 boolean ret = false;
	 // Two circles touch when the centre distance is at most the sum of both radii.
	 if(Math.pow(co.getx() - this.getx(),2) + Math.pow(co.gety() - this.gety(),2)
		 <=Math.pow(co.getHitr()+this.getHitr(),2)) ret = true;
	 return ret;
	}
	// 円と矩形が当たっているかを調べる
	// [boolean]　当たっているかどうか
	public boolean isHit(RectangleObject ro) {
		// 返り値の準備
		boolean ret = false;
		// The rectangle is taken as a circle of radius min(hit width, hit height) around its
		// centre; its hit offset is not read.
		if(Math.pow(ro.getx() - this.getx(),2) + Math.pow(ro.gety() - this.gety(),2)
		<=Math.pow(Math.min(ro.getHitw(),ro.getHith()) + this.getHitr(),2)) ret = true;
		return ret;
	}
	public boolean isHit(PolygonObject po) {
	 // 返り値の準備
	 final float hp = 0F;
	 Point[] hit_p = po.getHitp();

	 // Each edge is walked from the vertex list, the last one closing back to the first vertex.
	 for(int i=0;i<hit_p.length;i++){
		Point next = hit_p[(i+1) % hit_p.length];
		 // 　X点O位置
		double OAx = this.getx() - hit_p[i].x;
		double OAy = this.gety() - hit_p[i].y;
		double OBx = next.x - hit_p[i].x;
		double OBy = next.y - hit_p[i].y;
		double abs_ob_2 = OBx*OBx + OBy*OBy;// OBの長さの2乗
		double BAx = this.getx() - next.x;
		double BAy = this.gety() - next.y;
		// Cross product squared over the edge length squared is the squared distance from the
		// centre to the edge's line.
		double abs_r_2 = this.getHitr()*this.getHitr();// 円の半径の二乗
		//　最終計算
		if(Math.pow(OAx * OBy - OAy * OBx,2) / abs_ob_2 <= abs_r_2){
			// A product at or below zero means the centre projects between the edge's two
			// vertices, so that line distance lies on the edge.
			if((OAx * OBx + OAy * OBy) * (BAx * OBx + BAy * OBy) <= hp) return true;
			// 端点が円の中にある場合
			else if(BAx*BAx + BAy*BAy <= abs_r_2 || OAx*OAx + OAy*OAy <= abs_r_2) return true;
		}
	 }
	 return false;
	}
	public boolean isHit(LineObject go) {
		 // 返り値の準備
 	 final float hp = 0F;
 	 // Only the first two points are read, so the array must hold at least two.
 	 Point[] points = go.getPoints();

		 // 　X点O位置
		double OAx = this.getx() - points[0].x;
		double OAy = this.gety() - points[0].y;
		double OBx = points[1].x - points[0].x;
		double OBy = points[1].y - points[0].y;
		double abs_ob_2 = OBx*OBx + OBy*OBy;// OBの長さの2乗
		double BAx = this.getx() - points[1].x;
		double BAy = this.gety() - points[1].y;
		double abs_r_2 = this.getHitr()*this.getHitr();// 円の半径の二乗
		//　最終計算
		if(Math.pow(OAx * OBy - OAy * OBx,2) / abs_ob_2 <= abs_r_2){
			// Segment (0,0)-(10,0), centre (5,3), radius 4: cross -30 squared over 100 gives 9 <=
			// 16, and dots 50 and -50 multiply to -2500 <= 0, so it hits.
			if((OAx * OBx + OAy * OBy) * (BAx * OBx + BAy * OBy) <= hp) return true;
			// 端点が円の中にある場合
			else if(BAx*BAx + BAy*BAy <= abs_r_2 || OAx*OAx + OAy*OAy <= abs_r_2) return true;
		}
	 return false;
	}
}
