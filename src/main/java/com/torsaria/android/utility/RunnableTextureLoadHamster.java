/*
 * Task that loads one hamster texture by index, then hands the user hamster and its data to the
 * screen. The screen must be a GameScreen or the cast throws ClassCastException. The hamster is
 * set only after the texture load call returns.
 */
package com.torsaria.android.utility;

import com.torsaria.framework.Screen;
import com.torsaria.framework.impl.GLGame;
import com.beldavan.namsterlife.AssetsGame;
import com.beldavan.namsterlife.screens.game.GameScreen;
import com.beldavan.namsterlife.sqlight.HamsterDto;
import com.beldavan.namsterlife.sqlight.UserHamsterDto;

public class RunnableTextureLoadHamster implements Runnable {
	GLGame glGame;

	Screen screen;

	UserHamsterDto userHamster;
	HamsterDto hamster;
	int textureIndex;

	public RunnableTextureLoadHamster(GLGame glGame, Screen screen,
			UserHamsterDto userHamster, HamsterDto hamster, int textureIndex) {
		this.glGame = glGame;
		this.screen = screen;
		this.userHamster = userHamster;
		this.hamster = hamster;
		this.textureIndex = textureIndex;
	}

	@Override
	public void run() {
		AssetsGame.loadHamsterTexture(glGame, textureIndex);
		((GameScreen) screen).setHamsterToHomObj(userHamster, hamster);
	}
}
