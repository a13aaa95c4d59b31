/*
 * Task that loads minigame assets in full on the first load and by reload otherwise, then installs
 * a new MinigameScreen and clears two static flags.
 */
package com.torsaria.android.utility;

import com.torsaria.framework.impl.GLGame;
import com.beldavan.namsterlife.AssetsMinigame;
import com.beldavan.namsterlife.screens.home.HomeScreen;
import com.beldavan.namsterlife.screens.minigame.MinigameScreen;

public class RunnableTextureLoadMinigame implements Runnable {
	GLGame glGame;
	private boolean bFirstLoad;

	public RunnableTextureLoadMinigame(GLGame glGame, boolean bFirstLoad) {
		this.glGame = glGame;
		this.bFirstLoad = bFirstLoad;
	}

	@Override
	public void run() {
		if (bFirstLoad)
			AssetsMinigame.load(glGame);
		else
			AssetsMinigame.reload(glGame);
		// ミニゲーム画面の初期化
		glGame.setScreen(new MinigameScreen(glGame));
		// Both flags are cleared only after setScreen, so the MinigameScreen constructor still
		// sees their earlier values.
		MinigameScreen.firstTimeCreateMinigame = false;
		HomeScreen.onHomeButtonClick = false;
	}
}
