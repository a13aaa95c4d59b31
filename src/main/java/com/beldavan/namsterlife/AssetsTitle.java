/*
 * Holds the title-screen texture atlas and the regions cut from it, all in static fields. load
 * must run before any region is used. reload rebuilds the GL texture for the existing regions, and
 * deleteTexture frees it.
 */
package com.beldavan.namsterlife;

import com.torsaria.framework.gl.Texture;
import com.torsaria.framework.gl.TextureRegion;
import com.torsaria.framework.impl.GLGame;

public class AssetsTitle {
	public static final int MAX_TEX = 34;

	public static final int GRID = 128;
	public static final int HALF = 64;
	public static final int QUAR = 32;

	public static Texture tx_title;
	public static TextureRegion tr_bg_titme,
	tr_bg_game,
	tr_lg_title,
	tr_lg_start,
	tr_lg_start_on,
	tr_dum;

	public static void load(GLGame g){
		loadTexture(g);
	}

	public static void reload(GLGame g){
		reloadTexture(g);
	}

	public static void loadTexture(GLGame g){
		tx_title = new Texture(g, "tx_title.png");

		tr_bg_titme = new TextureRegion(tx_title, 0, 0, 480, 800);
		tr_bg_game = new TextureRegion(tx_title, 480, 0, 480, 800);
		// The logo and both start-button states sit in the lower strip starting at y 832; the
		// pressed state is directly under the normal one.
		tr_lg_title = new TextureRegion(tx_title, 0, 832, 512, 192);
		tr_lg_start = new TextureRegion(tx_title, 512, 832, 384, 64);
		tr_lg_start_on = new TextureRegion(tx_title, 512, 896, 384, 64);
		// A one-pixel region at 1023,1023.
		tr_dum = new TextureRegion(tx_title, 1023, 1023, 1, 1);
	}

	public static void reloadTexture(GLGame g){
		tx_title.reload(g);
	}

	public static void deleteTexture(){
		tx_title.dispose();
	}
}
