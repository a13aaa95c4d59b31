package com.beldavan.common.glbaseobject;

import android.graphics.Point;

import com.torsaria.framework.math.Vector2;

public class RectangleObject extends BaseObject {
	// 矩形
	private float hit_x;		// 当たり判定用のx(個別設定用)
	private float hit_y;		// 当たり判定用のy(個別設定用)
	private float hit_w;		// 当たり判定用のw(個別設定用)
	private float hit_h; 	// 当たり判定用のh(個別設定用)
	
	/** 矩形オブジェクトの初期設定
	 * 
	 * @param x
	 * @param y
	 * @param w
	 * @param h
	 * @param r 色Red
	 * @param g 色Green
	 * @param b 色Blue
	 * @param a 色Alpha
	 */
	
	public RectangleObject(float x, float y, float w, float h, float r, float g, float b, float a,int isFlipHorizontal) {
		super(x, y, w, h, r, g, b, a,isFlipHorizontal);
		
		// Hit box defaults to the drawn size with no offset.
		this.hit_w = w;
		this.hit_h = h;
		this.hit_x = 0;
		this.hit_y = 0;
	}
	public void setHitw(float w) {
		hit_w=w;
	}
	public void setHith(float h) {
		hit_h=h;
	}
	public void setHitwh(float w, float h) {
		hit_w=w;
		hit_h=h; 
	}
	public void setHitXY(float x, float y) {
		hit_x=x;
		hit_y=y;
	}
	public float getHitw() {
		return hit_w;
	}
	public float getHith() {
		return hit_h;
	}
	public float getHitx() {
		return hit_x;
	}
	public float getHity() {
		return hit_y;
	}
	public float getImageHitx() {
		// Hit box left edge is centred on the object then shifted by hit_x; centre 100, hit width
		// 40, offset 5 gives 85.
		return this.getx() - this.getHitw() / 2 + hit_x;
	}
	public float getImageHity() {
		return this.gety() - this.getHith() / 2 + hit_y;
	}
	public float getImageHitw() {
		// Right edge of the hit box, not a width.
		return this.getx() + this.getHitw() / 2 + hit_x;
	}
	public float getImageHith() {
		return this.gety() + this.getHith() / 2 + hit_y;
	}
	
	//////////////////////////////////////////////////////////////////////
	// 四角リングと別のオブジェクトとの当間判定
	//　引数　[]　オブジェクト等
	//////////////////////////////////////////////////////////////////////
	public boolean isHit(float x , float y)	{
		// Edges are inclusive, so a point on the border is a hit.
		return !(this.getImageHitx()>x || this.getImageHitw()<x || this.getImageHity()>y || this.getImageHith()<y);
	}
	public boolean isHit(Point p) {
		return this.isHit(p.x,p.y);
	}
	public boolean isHit(CircleObject go) {
		return false;
	}
	/**
	 * Ignores this object and compares two circles given by the arguments.
	 */
	public boolean isHit(Vector2 playerPosition, float playerRadius, Vector2 boxPosition, float boxRadius) {
		if (((playerPosition.x - boxPosition.x) * (playerPosition.x - boxPosition.x)) + 
			((playerPosition.y - boxPosition.y) * (playerPosition.y - boxPosition.y)) <= 
			(playerRadius + boxRadius) * (playerRadius + boxRadius)) {
			return true;
		}
		return false;
	}
	public boolean isHit(LineObject lo) { return false; }
	// 矩形との当たりを調べる
	public boolean isHit(RectangleObject ro) {
		// True when the two boxes overlap with some area, in either argument order; boxes that
		// only touch at an edge do not.
		return this.getImageHitx() < ro.getImageHitw() && ro.getImageHitx() < this.getImageHitw()
				&& this.getImageHity() < ro.getImageHith() && ro.getImageHity() < this.getImageHith();
	}
}
