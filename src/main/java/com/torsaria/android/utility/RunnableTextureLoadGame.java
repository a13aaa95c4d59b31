/*
 * Background task that prepares the cage game screen. It gathers the hamsters and items for either
 * the player's own cage or a friend's, then asks how many new textures are needed. It loads them
 * with or without a progress dialog, then switches the game to a new GameScreen. The dialog start
 * and end are posted to Util.handler, while the texture load itself runs on the thread executing
 * this task, between those two posts.
 */
package com.torsaria.android.utility;

import com.torsaria.framework.impl.GLGame;
import com.beldavan.namsterlife.AssetsGame;
import com.beldavan.namsterlife.screens.game.GameScreen;
import com.beldavan.namsterlife.sqlight.UserHamsterDto;
import com.beldavan.namsterlife.sqlight.UserItemDto;

import java.util.List;

public class RunnableTextureLoadGame implements Runnable {
	GLGame glGame;
	String friendName;
	int friendUserLevel;
	List<UserHamsterDto> hamsterList;
	List<UserItemDto> itemList;
	int cageModeInt;
	int texMax;

	static final int TEX_LOAD_NUM = 2;

	public RunnableTextureLoadGame(GLGame glGame, String friendName,
			int friendUserLevel, List<UserHamsterDto> hamsterList,
			List<UserItemDto> itemList, int cageModeInt) {
		this.glGame = glGame;
		this.friendName = friendName;
		this.friendUserLevel = friendUserLevel;
		this.hamsterList = hamsterList;
		this.itemList = itemList;
		this.cageModeInt = cageModeInt;
		texMax = 0;
	}

	@Override
	public void run() {
		// 0: 自分のケージ
		if (cageModeInt == GameScreen.CAGE_MODE_MINE) {
			// In own-cage mode the search uses the game's own user lists, not the constructor's
			// lists, though those lists are still passed to GameScreen.
			GameScreen.searchCageHamster(glGame, glGame.userHamsterList);
			GameScreen.searchCageItem(glGame, glGame.userItemList);
		} else {
			GameScreen.searchCageHamster(glGame, hamsterList);
			GameScreen.searchCageItem(glGame, itemList);
		}
		texMax = AssetsGame.checkNewTexture();
		// With TEX_LOAD_NUM at 2, a count of 3 or more shows the progress dialog, 1 or 2 loads
		// without it, and 0 loads nothing before the screen switch.
		if (texMax > TEX_LOAD_NUM) {
			// ゲーム画面の読み込み
			Util.handler.post(new Runnable() {
				@Override
				public void run() {
					Util.startLoadingDialog();
				}
			});
			AssetsGame.loadGame(glGame, Util.loadingDialog.progressDialog, texMax);
			Util.handler.post(new Runnable() {
				@Override
				public void run() {
					Util.endLoadingDialog();
				}
			});
		} else if (texMax > 0) {
			AssetsGame.loadTextureGameNonProgress(glGame);
		}
		glGame.setScreen(new GameScreen(glGame, friendName, friendUserLevel,
				hamsterList, itemList, cageModeInt));
	}
}
