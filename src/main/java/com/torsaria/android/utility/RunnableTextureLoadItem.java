/*
 * Task that loads one item texture by index and item type, then attaches the user item and its
 * data to the screen only when directSet is true. The cast to GameScreen happens only in that
 * branch, so any screen is accepted when directSet is false.
 */
package com.torsaria.android.utility;

import com.torsaria.framework.Screen;
import com.torsaria.framework.impl.GLGame;
import com.beldavan.namsterlife.AssetsGame;
import com.beldavan.namsterlife.screens.game.GameScreen;
import com.beldavan.namsterlife.sqlight.ItemDto;
import com.beldavan.namsterlife.sqlight.UserItemDto;

public class RunnableTextureLoadItem implements Runnable {
	GLGame glGame;

	Screen screen;

	UserItemDto userItem;
	ItemDto item;
	int textureIndex;
	int itemType;
	boolean directSet;

	public RunnableTextureLoadItem(GLGame glGame, Screen screen,
			UserItemDto userItem, ItemDto item, int textureIndex,
			int itemType, boolean directSet) {
		this.glGame = glGame;
		this.screen = screen;
		this.userItem = userItem;
		this.item = item;
		this.textureIndex = textureIndex;
		this.itemType = itemType;
		this.directSet = directSet;
	}

	@Override
	public void run() {
		AssetsGame.loadItemTexture(glGame, textureIndex, itemType);
		if (directSet) {
			((GameScreen) screen).setItemToHamObj(userItem, item);
		}
	}
}
