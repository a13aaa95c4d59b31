/*
 * Task that loads title assets, in full or by reload depending on bFirstLoad, then installs a new
 * HomeScreen.
 */
package com.torsaria.android.utility;

import com.torsaria.framework.impl.GLGame;
import com.beldavan.namsterlife.AssetsTitle;
import com.beldavan.namsterlife.screens.home.HomeScreen;

public class RunnableTextureLoadTitle implements Runnable {
	GLGame glGame;
	private boolean bFirstLoad;

	public RunnableTextureLoadTitle(GLGame glGame, boolean bFirstLoad) {
		this.glGame = glGame;
		this.bFirstLoad = bFirstLoad;
	}

	@Override
	public void run() {
		if (bFirstLoad)
			AssetsTitle.load(glGame);
		else
			AssetsTitle.reload(glGame);
		// タイトル画面の初期化
		glGame.setScreen(new HomeScreen(glGame));
		// Cleared only after HomeScreen is constructed, so its constructor still sees the flag's
		// earlier value.
		HomeScreen.firstTimeCreateTitle = false;
	}
}
