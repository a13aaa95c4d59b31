/*
 * Holds the minigame texture atlas and the regions and animation cut from it, all in static
 * fields. load must run before any of them is used. reload rebuilds the GL texture in place
 * without making the regions again, and deleteTexture frees it.
 */
package com.beldavan.namsterlife;

import com.torsaria.framework.gl.Animation;
import com.torsaria.framework.gl.Texture;
import com.torsaria.framework.gl.TextureRegion;
import com.torsaria.framework.impl.GLGame;

public class AssetsMinigame {	
	public static final int MAX_TEX = 34;
	
	public static final int GRID = 128;
	public static final int HALF = 64;
	public static final int QUAR = 32;
	
	public static Texture tx_minigame;
	public static TextureRegion tr_bg_minigame,
	tr_minigame_ic_tap,
	tr_minigame_hatena1,
	tr_minigame_hatena2,
	tr_hamsterball;
	public static Animation an_minigame_terget;
	
	public static void load(GLGame g){
		loadTexture(g);
	}
	
	public static void reload(GLGame g){
		reloadTexture(g);
	}
	
	public static void loadTexture(GLGame g){
		tx_minigame = new Texture(g, "tx_minigame.png");
		
		// Regions are given in atlas pixels as x, y, width, height; the background fills a 480x800
		// block at the top-left.
		tr_bg_minigame = new TextureRegion(tx_minigame, 0, 0, 480, 800);
		tr_hamsterball = new TextureRegion(tx_minigame, 512, 0, 256, 256);
		
		tr_minigame_hatena1 = new TextureRegion(tx_minigame, 512, 256, GRID, GRID);
		tr_minigame_hatena2 = new TextureRegion(tx_minigame, 640, 256, GRID, GRID);
		tr_minigame_ic_tap = new TextureRegion(tx_minigame, 768, 0, GRID, GRID);
		
		// Alternates between the two hatena frames, each shown for 0.2 of the animation's time
		// unit.
		an_minigame_terget = new Animation(0.2f, tr_minigame_hatena1, tr_minigame_hatena2);
	}
	
	public static void reloadTexture(GLGame g){
		// tx_minigame is set only by loadTexture, so load must have run first.
		tx_minigame.reload(g);
	}
	
	public static void deleteTexture(){
		tx_minigame.dispose();
	}
}
