/*
 * Draws the full-screen minigame backdrop as one ImageBoard built from the given position, size
 * and color, using the minigame texture.
 */
package com.beldavan.namsterlife.screens.minigame;

import com.torsaria.framework.gl.SpriteBatcher;
import com.beldavan.common.glbaseobject.BaseObject;
import com.beldavan.common.glbaseobject2.ImageBoard;
import com.beldavan.namsterlife.AssetsMinigame;

public class Background {
	

	private ImageBoard background;

	public Background(MinigameScreen minigameScreen, float x, float y, float w, float h, float r, float g, float b, float a) {
		background = new ImageBoard(x, y, w, h, r, g, b, a, null, AssetsMinigame.tr_bg_minigame, 0);
		background.setFix(BaseObject.DISTANCE_RIGHT);
	}

	/**
	 * Opens and closes its own batch on the minigame texture, so it must not be called while
	 * another batch is open.
	 */
	public void present(SpriteBatcher spriteBatcher) {
		spriteBatcher.beginBatch(AssetsMinigame.tx_minigame);
		background.draw(spriteBatcher);
		spriteBatcher.endBatch();
	}
}
