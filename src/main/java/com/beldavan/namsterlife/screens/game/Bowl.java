/*
 * Bowl models a feeding dish whose food level runs from 0 to esaMax, rising when the player taps
 * it and falling as it is eaten. touchUpAction refills it from the food selected in the game.
 * eated drains it and periodically spawns item balloons that depend on the food kind, and both end
 * with setImage, which picks the food overlay for the level. present draws the bowl and that
 * overlay in one batch.
 */
package com.beldavan.namsterlife.screens.game;

import com.torsaria.android.utility.Util;
import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.gl.TextureRegion;
import com.beldavan.namsterlife.Assets;
import com.beldavan.namsterlife.AssetsGame;
import com.beldavan.namsterlife.sqlight.ItemDto;
import com.beldavan.namsterlife.sqlight.UserItemDto;

public class Bowl extends HamBaseObject {
	protected TextureRegion currentRegion1;
	/**
	 * Food units eaten between balloon rounds; esaUnit is 10 with the default max of 100.
	 */
	int esaInterValM=30;
	float esaMax=100;
	float esaUnit = esaMax * 0.1f;
	float currentEsa=0;
	int esaInterVal;
	int currentEsaId;

	public Bowl(GameScreen screen, ItemDto item, UserItemDto userItem,
			float gamex, float gamey, float unitx, float unity) {
		super(screen, item, userItem, gamex, gamey, unitx, unity);
		
		currentEsaId=screen.glGame.currentFoodId;
		
		esaInterVal=0;

		float currentX =0;
		float currentY =0;
		if(this.currentUserItem != null){
			 currentX = currentUserItem.getPositionX();
			 currentY =  currentUserItem.getPositionY();
		}
		// Non-positive stored coordinates, or the exact pairs (50,50) and (100,100), fall back to
		// 20% of display width and height.
		if(currentX<=0){
			currentX = Util.displayWidth*0.2f;
		}
		if(currentY<=0){
			currentY = Util.displayHeight*0.2f;
		}
		if(currentX == 50 && currentY == 50 || currentX == 100 && currentY == 100){
			currentX = Util.displayWidth*0.2f;
			currentY = Util.displayHeight*0.2f;
		}
		currentPosition.set(currentX,currentY);
		setCurrentImage();
	}
	
	public void eated(float fra){
		if(currentEsa>0){
			// Both counters move by esaUnit*fra, and the int counter's compound assignment
			// truncates each sum. With fra 1 it gains 10 per call, and the balloons fire on the
			// fourth call, when it reaches 40.
			currentEsa-=esaUnit*fra;
			esaInterVal+=esaUnit*fra;
			if(currentEsa<0)currentEsa=0;

			if(esaInterVal>esaInterValM){
				esaInterVal=0;
				
				// Food 101 spawns nothing; 102 to 104 each add three balloons, with larger second
				// arguments for higher ids.
				switch(currentEsaId){
				
				case 101:
					break;
				case 102:
					screen.itemBalloons.addItem(screen, this,3,0);
					screen.itemBalloons.addItem(screen, this,0,2);
					screen.itemBalloons.addItem(screen, this,1,2);
					break;
				case 103:
					screen.itemBalloons.addItem(screen, this,3,0);
					screen.itemBalloons.addItem(screen, this,0,3);
					screen.itemBalloons.addItem(screen, this,1,3);
					break;
				case 104:
					screen.itemBalloons.addItem(screen, this,3,0);
					screen.itemBalloons.addItem(screen, this,0,5);
					screen.itemBalloons.addItem(screen, this,1,4);
					break;
				}
			}
		}
		setImage();
	}
	

	@Override
	public void touchUpAction(){
		if(screen.GetCageMode()==0){
			// A refill happens when the bowl is not full and holds the selected food, or when it
			// is empty, which also lets the food kind change.
			if((currentEsa<esaMax && currentEsaId==screen.glGame.currentFoodId)||currentEsa==0){//エサ補給
				currentEsaId=screen.glGame.currentFoodId;
				if(screen.glGame.currentFoodId==101 || screen.glGame.currentFood.getCageId()>0){//ケージ内の餌
					// Food 101 costs nothing; other foods need a positive count in the food's cage
					// id, which is decremented. Each refill adds 40, capped at 100.
					if(screen.glGame.currentFoodId!=101) screen.glGame.currentFood.setCageId(screen.glGame.currentFood.getCageId()-1);
					currentEsa+=(esaUnit*4);
					Assets.playSound(Assets.se_esa);
					if(currentEsa>esaMax)currentEsa=esaMax;
				}
			}
			setImage();
		}
	}
	
	public void setImage(){
		// Level bands per food: 0 or less clears the overlay, up to 20 shows the _3 region, up to
		// 50 the _2 region, and 100 or more the _1 region. Between 50 and 100 no branch matches
		// and the previous overlay stays, as it does for an unknown food id.
		switch(currentEsaId){
		case 101:
			if(currentEsa<=0){
				currentRegion1=null;
			}else if(currentEsa<=esaUnit*2){
				currentRegion1=AssetsGame.tr_ob_feed4_3;
			}else if(currentEsa<=esaUnit*5){
				currentRegion1=AssetsGame.tr_ob_feed4_2;
			}else if(esaMax<=currentEsa){
				currentRegion1=AssetsGame.tr_ob_feed4_1;
			}
			break;
		case 102:
			if(currentEsa<=0){
				currentRegion1=null;
			}else if(currentEsa<=esaUnit*2){
				currentRegion1=AssetsGame.tr_ob_feed3_3;
			}else if(currentEsa<=esaUnit*5){
				currentRegion1=AssetsGame.tr_ob_feed3_2;
			}else if(esaMax<=currentEsa){
				currentRegion1=AssetsGame.tr_ob_feed3_1;
			}
			break;
		case 103:
			if(currentEsa<=0){
				currentRegion1=null;
			}else if(currentEsa<=esaUnit*2){
				currentRegion1=AssetsGame.tr_ob_feed2_3;
			}else if(currentEsa<=esaUnit*5){
				currentRegion1=AssetsGame.tr_ob_feed2_2;
			}else if(esaMax<=currentEsa){
				currentRegion1=AssetsGame.tr_ob_feed2_1;
			}
			break;
		case 104:
			if(currentEsa<=0){
				currentRegion1=null;
			}else if(currentEsa<=esaUnit*2){
				currentRegion1=AssetsGame.tr_ob_feed1_3;
			}else if(currentEsa<=esaUnit*5){
				currentRegion1=AssetsGame.tr_ob_feed1_2;
			}else if(esaMax<=currentEsa){
				currentRegion1=AssetsGame.tr_ob_feed1_1;
			}
			break;
		}
	}
	
	@Override
	public void present(SpriteBatcher batcher) {
		if(this.currentUserItem != null){
			// The bowl and its food overlay share currentTexture, so both regions must come from
			// that texture for the single batch to draw them.
			batcher.beginBatch(currentTexture);
			image.setImage(currentRegion);
			image.draw(batcher);
			
			image.setImage(currentRegion1);
			image.draw(batcher);
			batcher.endBatch();
		}
	}
	@Override
	void presentOver(SpriteBatcher batcher) {
	}
	
	@Override
	protected void dispose(){
	}

	@Override
	public void savePosition() {
		if(this.currentUserItem != null){
			currentUserItem.setPositionX((int)currentPosition.x);
			currentUserItem.setPositionY((int)currentPosition.y);
			currentUserItem.setIsActive(isFlipHorizontal);
			currentUserItem = Util.getDatabaseAdapter().saveUserItem(currentUserItem);
		}	
	}

	@Override
	public void setCurrentImage() {
        // Ids 801 to 804 select bowl regions 01 to 04 on one texture; any other id leaves texture
        // and region unchanged here, and a missing item uses bowl 01.
        if(currentItem != null){
	        	if(currentItem.getItemId() == 801){
	                currentTexture = AssetsGame.tx_obj_feed1;
	                currentRegion = AssetsGame.tr_ob_bowl01;
	        	}
	        	
	        	else if(currentItem.getItemId() == 802){
	                currentTexture = AssetsGame.tx_obj_feed1;
	                currentRegion = AssetsGame.tr_ob_bowl02;
	        	}
	        	
	        	else if(currentItem.getItemId() == 803){
	                currentTexture = AssetsGame.tx_obj_feed1;
	                currentRegion = AssetsGame.tr_ob_bowl03;
	        	}
	        	
	        	else if(currentItem.getItemId() == 804){
	                currentTexture = AssetsGame.tx_obj_feed1;
	                currentRegion = AssetsGame.tr_ob_bowl04;
	        	}
	        	
           }else{
               currentTexture = AssetsGame.tx_obj_feed1;
               currentRegion = AssetsGame.tr_ob_bowl01;
           }
        image.setImage(currentRegion);
	}
	
}
