/*
 * Holds a drawable object's centre position, size, colour and horizontal-flip value, and hands
 * them to a sprite batcher for drawing. Position is kept as the centre; the getImage accessors
 * turn it into edges by adding or subtracting half the width or height. setFix rescales the size
 * to a texture region's aspect ratio, either fitting inside the current box or covering it.
 */
package com.beldavan.common.glbaseobject;

import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.gl.TextureRegion;

public class BaseObject {
	public static final int DISTANCE_RIGHT = 0;
	public static final int DISTANCE_LEFT = 1;

	private float x;	// 物体の中心x
	private float y;	// 物体の中心y
	private float w;	// 物体width
	private float h;	// 物体height
	private float r;	// red
	private float g;	// green
	private float b;	// blue
	private float a;	// alfa
	/**
	 * Passed unchanged to drawSprite; the five-argument constructor leaves it at Java's default of
	 * 0.
	 */
	protected int isFlipHorizontal;
	//////////////////////////////////////////////////////////////////////
	// コンストラクタ
	//////////////////////////////////////////////////////////////////////
	public BaseObject(float x, float y, float w, float h, float alfa) {
		// 透明値
		this.r = 1F;	// red
		this.g = 1F;	// green
		this.b = 1F;	// blue
		this.a = 1F;	// alfa(1.0は完全な不透明)
		// Colour starts as opaque white, and then setxywha overwrites alpha with the given value.
		setxywha(x,y,w,h, alfa);
	}
	public BaseObject(float x, float y, float w, float h, float r, float g, float b, float alfa, int isFlipHorizontal) {
		setxywhrgbad(x, y, w, h, r, g, b, alfa, isFlipHorizontal);
	}
	//////////////////////////////////////////////////////////////////////
	// 物体位置設定
	//////////////////////////////////////////////////////////////////////
	// 物体中心x
	public void setx(float x) {
		this.x = x;
	}
	// 位置変更中心y
	public void sety(float y) {
		this.y = y;
	}
	// 物体width
	public void setw(float w) {
		this.w = w;
	}
	// 物体height
	public void seth(float h) {
		this.h = h;
	}
	// 物体中心xy
	public void setxy(float x, float y) {
		setx(x);
		sety(y);
	}
	// 物体widthheight
	public void setwh(float w, float h) {
		setw(w);
		seth(h);
	}
	// 物体xywh
	public void setxywh(float x, float y, float w, float h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}
	// 色設定
	// 0.0 <= red, green, blue, alfa <= 1.0
	public void setRGBA(float r, float g, float b, float alfa) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = alfa;
	}
	// 物体中心x
	public float getx() {
		return x;
	}
	// 位置変更中心y
	public float gety() {
		return y;
	}
	// 物体width
	public float getw() {
		return w;
	}
	// 物体height
	public float geth() {
		return h;
	}
	// 物体の画像原点x
	public float getImagex() {
		// Left edge from the centre: with x = 100 and w = 40 this gives 80, and getImagew gives
		// 120.
		return this.getx() - this.getw() / 2F;
	}
	// 物体の画像原点y
	public float getImagey() {
		return this.gety() - this.geth() / 2F;
	}
	// 物体の画像右端x
	public float getImagew() {
		return this.getx() + this.getw() / 2F;
	}
	// 物体の画像下端y
	public float getImageh() {
		return this.gety() + this.geth() / 2F;
	}
	
	// alfa値設定
	public void setAlpha(float alfa) {
		a = alfa;
	}
	public float getAlpha() {
		return a;
	}
	public void setxywha(float x, float y, float w, float h, float alfa) {
		setxywh(x, y, w, h);
		setAlpha(alfa);
	}
	public void setFlipHorizontal(int isFlipHorizontal) {
		this.isFlipHorizontal=isFlipHorizontal;
	}
	public int getFlipHorizontal() {
		return isFlipHorizontal;
	}
	public void setxywhrgba(float x, float y, float w, float h, float r, float g, float b, float alfa) {
		setxywh(x, y, w, h);
		setRGBA(r, g, b, alfa);
	}
	public void setxywhrgbad(float x, float y, float w, float h, float r, float g, float b, float alfa, int isFlipHorizontal) {
		setxywh(x, y, w, h);
		setRGBA(r, g, b, alfa);
		setFlipHorizontal(isFlipHorizontal);
	}
	public void draw(SpriteBatcher gl, TextureRegion tr) {
		// Nothing is drawn when the region is null; otherwise the stored centre values, not the
		// edges, go to drawSprite.
		if(tr!=null) {
			gl.drawSprite(x, y, w, h,r,g,b,a, tr, isFlipHorizontal);
		}
	}
	/**
	 * Changes the size so width over height equals the region's u-span over v-span; a null region
	 * or a type other than the two constants leaves the size unchanged.
	 */
	public void setFix(TextureRegion tr,int type) {
		if(tr!=null){
			switch(type){
			case DISTANCE_RIGHT:
				// DISTANCE_RIGHT fits inside the box: with w = h = 100 and a u-span twice the
				// v-span, the height-based width is 200 > 100, so width stays 100 and height
				// becomes 50.
				if((geth()*(tr.u2-tr.u1)/(tr.v2-tr.v1))>getw()){
					setwh(getw(),getw()*(tr.v2-tr.v1)/(tr.u2-tr.u1));
				}else{
					setwh(geth()*(tr.u2-tr.u1)/(tr.v2-tr.v1),geth());
				}
				break;
			case DISTANCE_LEFT:
				// DISTANCE_LEFT covers the box instead: the same numbers fail this test, so height
				// stays 100 and width grows to 200.
				if((geth()*(tr.u2-tr.u1)/(tr.v2-tr.v1))<getw()){
					setwh(getw(),getw()*(tr.v2-tr.v1)/(tr.u2-tr.u1));
				}else{
					setwh(geth()*(tr.u2-tr.u1)/(tr.v2-tr.v1),geth());
				}
				break;
			}
		}
	}
}
