/*
 * Places and draws one house object for a user item. The constructor restores its saved position
 * or falls back to a default spot, then picks the texture and region from the item id.
 * savePosition writes the position and flip state back through the database adapter. Nothing is
 * drawn without a user item, and the base update is called with no player.
 */
package com.beldavan.namsterlife.screens.game;

import com.torsaria.android.utility.Util;
import com.torsaria.framework.gl.SpriteBatcher;
import com.beldavan.namsterlife.AssetsGame;
import com.beldavan.namsterlife.sqlight.ItemDto;
import com.beldavan.namsterlife.sqlight.UserItemDto;

import java.util.List;

public class House  extends HamBaseObject {

	/**
	 * Each axis at zero or below takes its own default, 20% of display width or 70% of display
	 * height; the exact pairs (50,50) and (100,100) are also treated as unset and replaced by the
	 * default pair.
	 */
	public House(GameScreen screen, ItemDto item, UserItemDto userItem, float x, float y, float width, float height){
		super(screen, item,  userItem, x, y,  width, height);
		 float x_pos = 0;
		 float y_pos = 0f;
		 if(currentUserItem!=null){
			 x_pos = currentUserItem.getPositionX();
			 y_pos = currentUserItem.getPositionY();
		 }
		 if(x_pos <= 0f){
			 x_pos = (float)Util.displayWidth * 0.2f;
		 }
		 if(y_pos <= 0f){
			 y_pos = (float)Util.displayHeight * 0.7f;
		 }
		 if((x_pos==50 && y_pos==50) || (x_pos==100 && y_pos==100)){
			 x_pos = (float)Util.displayWidth * 0.2f;
			 y_pos = (float)Util.displayHeight * 0.7f;
		 }
		 currentPosition.set(x_pos, y_pos);
		 setCurrentImage();
	}

	
	@Override
	public void update(Player ham, List<HamBaseObject> home, float deltaTime){
		 // The player argument is dropped and null is passed to the base update.
		 super.update(null, home, deltaTime);
		 if(currentUserItem == null){
		 }
	}
	  
	/**
	 * Drawn in its own batch on the texture setCurrentImage chose from the item id.
	 */
	public void present (SpriteBatcher spriteBatcher){
		if(currentUserItem != null){
			spriteBatcher.beginBatch(currentTexture);
			image.draw(spriteBatcher);
			spriteBatcher.endBatch();
		}
	}
	  
	public void presentOver (SpriteBatcher gL){
	}

	@Override
	protected void dispose() {
		
	}
	
	/**
	 * Coordinates are truncated to ints for storage, and the horizontal flip is stored in the
	 * item's active flag. The object the adapter returns replaces currentUserItem, so later saves
	 * work on that object.
	 */
	protected void savePosition(){
		if(currentUserItem != null){
			currentUserItem.setPositionX((int)currentPosition.x);
			currentUserItem.setPositionY((int)currentPosition.y);
			currentUserItem.setIsActive(isFlipHorizontal);
			currentUserItem = Util.getDatabaseAdapter().saveUserItem(currentUserItem);
		}
	}
	@Override		
	public void setCurrentImage() {
		if (currentItem != null) {
			currentTexture = AssetsGame.tx_obj_house[AssetsGame.getTextureIdHouse(currentItem.getItemId())];
			if (currentItem.getItemId() == 301) {
				currentRegion = AssetsGame.tr_obj_nedoko1_1;
			} else if (currentItem.getItemId() == 302) {
				currentRegion = AssetsGame.tr_obj_nedoko2_1;
			} else if (currentItem.getItemId() == 303) {
				currentRegion = AssetsGame.tr_obj_nedoko3_1;
			} else if (currentItem.getItemId() == 304) {
				currentRegion = AssetsGame.tr_obj_nedoko4_1;
			} else if (currentItem.getItemId() == 305) {
				currentRegion = AssetsGame.tr_obj_nedoko5_1;
			} else if (currentItem.getItemId() == 306) {
				currentRegion = AssetsGame.tr_obj_nedoko6_1;
			} else if (currentItem.getItemId() == 307) {
				currentRegion = AssetsGame.tr_obj_nedoko7_1;
			} else if (currentItem.getItemId() == 308) {
				currentRegion = AssetsGame.tr_obj_nedoko8_1;
			} else if (currentItem.getItemId() == 309) {
				currentRegion = AssetsGame.tr_obj_nedoko9_1;
			} else if (currentItem.getItemId() == 310) {
				currentRegion = AssetsGame.tr_obj_nedoko10_1;
			} else if (currentItem.getItemId() == 311) {
				currentRegion = AssetsGame.tr_obj_nedoko11_1;
			} else if (currentItem.getItemId() == 312) {
				currentRegion = AssetsGame.tr_obj_nedoko12_1;
			} else if (currentItem.getItemId() == 313) {
				currentRegion = AssetsGame.tr_obj_nedoko13_1;
			} else if (currentItem.getItemId() == 314) {
				currentRegion = AssetsGame.tr_obj_nedoko14_1;
			} else if (currentItem.getItemId() == 315) {
				currentRegion = AssetsGame.tr_obj_nedoko15_1;
			} else if (currentItem.getItemId() == 316) {
				currentRegion = AssetsGame.tr_obj_nedoko16_1;
			} else if (currentItem.getItemId() == 317) {
				currentRegion = AssetsGame.tr_obj_nedoko2_1;
			} else if (currentItem.getItemId() == 318) {
				currentRegion = AssetsGame.tr_obj_nedoko1_1;
			} else if (currentItem.getItemId() == 319) {
				currentRegion = AssetsGame.tr_obj_nedoko3_1;
			} else {
				currentRegion = AssetsGame.tr_obj_nedoko1_1;
			}
		}else{
			currentTexture = AssetsGame.tx_obj_house[0];
			currentRegion = AssetsGame.tr_obj_nedoko1_1;
		}
		// setImage runs after both branches, so the drawn image matches the region just chosen.
		image.setImage(currentRegion);
		
	}


}
