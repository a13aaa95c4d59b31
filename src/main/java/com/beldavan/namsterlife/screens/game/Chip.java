/*
 * Chip draws a floor mat and manages the dust scattered over the room. On creation it reads the
 * saved dust count and timestamp from shared preferences and adds dust for the time away. It
 * builds that many RoomDust objects around two random cluster centres, then saves the new count
 * and time. Touches go through cleanAction, which marks hit dust as ended; update then drops ended
 * dust, and present draws the mat first and all dust over it.
 */
package com.beldavan.namsterlife.screens.game;

import android.content.Context;

import com.torsaria.android.utility.Util;
import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.math.Vector2;
import com.beldavan.common.glbaseobject.BaseObject;
import com.beldavan.namsterlife.Assets;
import com.beldavan.namsterlife.AssetsGame;
import com.beldavan.namsterlife.sqlight.ItemDto;
import com.beldavan.namsterlife.sqlight.UserItemDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Chip extends HamBaseObject {
	
	private static final int DUST_INT_IN = 7200;
	private static final int DUST_INT_OUT = 180;	// seconds away per added dust
	private static final String KEY_DUST_TIM = "dust_last_time";
	private static final String KEY_DUST_NUM = "dust_last_num";
	private static final int DUST_MAX = 5;
	protected Chip chip = this;
	protected Random rand;
	/**
	 * Shared by every Chip and its dust: the spread radius and two cluster centres, reset by each
	 * Chip constructor and moved by each new RoomDust.
	 */
	private static float dustLength=0;
	private static float dust1X;
	private static float dust1Y;
	private static float dust2X;
	private static float dust2Y;

	List<Chip.RoomDust> roomDusts;
	
	public Chip(GameScreen screen, ItemDto item, UserItemDto userItem, float gamex, float gamey, float unitx, float unity) {
		super(screen, item, userItem, gamex, gamey, unitx, unity);
		
		rand = new Random();
		roomDusts = new ArrayList<RoomDust>();


		dustLength = (Util.getWindowWidth()*0.15f);
		int diffX = (int) (Util.getWindowWidth()*0.1f);
		int diffY = (int) (Util.getWindowHeight()*0.1f);
		// The bound is the width minus 4*diffX, offset by 2*diffX, so x falls in
		// [2*diffX, width-2*diffX). For example, with a width of 1000 that is [200, 800).
		dust1X = rand.nextInt((int) (Util.getWindowWidth() - (diffX*4))) + diffX*2;
		// Y uses the same scheme with a margin of 3*diffY, so with a height of 1000, y lies in
		// [300, 700).
		dust1Y = rand.nextInt((int) (Util.getWindowHeight() - (diffY*6))) + diffY*3;
		dust2X = rand.nextInt((int) (Util.getWindowWidth() - (diffX*4))) + diffX*2;
		dust2Y = rand.nextInt((int) (Util.getWindowHeight() - (diffY*6))) + diffY*3;

		setCurrentImage();

		int dustNum = Util.cAct.getSharedPreferences(KEY_DUST_NUM, Context.MODE_PRIVATE).getInt(KEY_DUST_NUM, 10); 
		long dustTim =Util.cAct.getSharedPreferences(KEY_DUST_TIM, Context.MODE_PRIVATE).getLong(KEY_DUST_TIM, System.currentTimeMillis());

		// The saved count defaults to 10 and the time to now. The count grows by whole
		// DUST_INT_OUT periods away minus one and is then capped at DUST_MAX: with 2 saved and 360
		// seconds away it becomes 3, and a first run gives 9, capped to 5.
		dustNum += ((int) (((System.currentTimeMillis()-dustTim)/1000)/DUST_INT_OUT) - 1);
		if(dustNum>DUST_MAX)dustNum=DUST_MAX;
		// The bound is inclusive, so dustNum+1 dusts are built: 6 at the cap, none when the count
		// is -1.
		for( int i = 0; i <= dustNum; i++){
			roomDusts.add(new RoomDust(screen));
		}

		// Stores the new count and the current time, so the next absence is measured from this
		// construction; nothing is stored without a user item.
		savePosition();
		
	}

	public boolean cleanAction(GameScreen screen, Vector2 touchPoint){
		RoomDust roomDust;
		boolean status=false;

		// Every dust is tested rather than stopping at the first hit, so overlapping dusts under
		// one touch are all cleaned.
		for(int i=0; i<roomDusts.size(); i++){
			roomDust = roomDusts.get(i);
			if(roomDust.cleanAction(screen, touchPoint)) status=true;
		}

		return status;
	}

	@Override
	protected void dispose(){
	}

	public void update(Player player, List<HamBaseObject> hamObjects, float deltaTime){
		super.update(player,hamObjects,deltaTime);
		RoomDust roomDust;
		int len = roomDusts.size();
		for (int i = 0; i < len; i++) {
			roomDust = roomDusts.get(i);
			roomDust.update(deltaTime);
			roomDust.setPosition();
			if(roomDust.state == RoomDust.STATE_END){
				// Stepping len and i back after a removal keeps the following dust from being
				// skipped.
				roomDusts.remove(roomDust);
				len--;
				i--;
			}
		}
	}
	
	@Override
	public void present(SpriteBatcher batcher) {
		
		batcher.beginBatch(currentTexture);
		image.draw(batcher);
		batcher.endBatch();
		
		RoomDust roomDust;
		int len = roomDusts.size();
		if( len > 0){
			// All dust uses Assets.tx_items, so one batch covers it, drawn after the mat so it
			// sits on top.
			batcher.beginBatch(Assets.tx_items);
			for (int i = 0; i < len; i++) {
				roomDust = roomDusts.get(i);
				roomDust.present(batcher);
			}
			batcher.endBatch();
		}
	}

	@Override
	public void presentOver(SpriteBatcher batcher) {
	}

	@Override
	protected void savePosition(){
		if(this.currentUserItem != null){
			Util.cAct.getSharedPreferences(KEY_DUST_NUM, Context.MODE_PRIVATE).edit().putInt(KEY_DUST_NUM, roomDusts.size()).commit();
			Util.cAct.getSharedPreferences(KEY_DUST_TIM, Context.MODE_PRIVATE).edit().putLong(KEY_DUST_TIM, System.currentTimeMillis()).commit();
		}	
	}
	@Override
	public void setCurrentImage(){
        if(currentItem != null){
        	currentTexture = AssetsGame.tx_obj_mat[AssetsGame.getTextureIdChip(currentItem.getItemId())];
        	// Ids 401 to 410 alternate: odd ids use mat1 and even ids mat2. The texture index
        	// comes from AssetsGame.getTextureIdChip, and a missing item uses texture 0.
        	if(currentItem.getItemId() == 401){
                currentRegion = AssetsGame.tr_obj_mat1;
        	}
        	
        	else if(currentItem.getItemId() == 402){
                currentRegion = AssetsGame.tr_obj_mat2;
        	}
        	
        	else if(currentItem.getItemId() == 403){
                currentRegion = AssetsGame.tr_obj_mat1;
        	}
        	
        	else if(currentItem.getItemId() == 404){
                currentRegion = AssetsGame.tr_obj_mat2;
        	}
        	
        	else if(currentItem.getItemId() == 405){
                currentRegion = AssetsGame.tr_obj_mat1;
        	}
        	
        	else if(currentItem.getItemId() == 406){
                currentRegion = AssetsGame.tr_obj_mat2;
        	}
        	
        	else if(currentItem.getItemId() == 407){
                currentRegion = AssetsGame.tr_obj_mat1;
        	}
        	
        	else if(currentItem.getItemId() == 408){
                currentRegion = AssetsGame.tr_obj_mat2;
        	}
        	
        	else if(currentItem.getItemId() == 409){
                currentRegion = AssetsGame.tr_obj_mat1;
        	}
        	
        	else if(currentItem.getItemId() == 410){
                currentRegion = AssetsGame.tr_obj_mat2;
        	}
        	
        	else{
                currentRegion = AssetsGame.tr_obj_mat1;
        	}
           }else{
        	   currentTexture = AssetsGame.tx_obj_mat[0];
               currentRegion = AssetsGame.tr_obj_mat1;
           }
        image.setImage(currentRegion);
        image.setFix(BaseObject.DISTANCE_RIGHT);
	}
	

	private class RoomDust extends HamBaseObject {
		protected static final int STATE_RUN = 0;
		protected static final int STATE_END = STATE_RUN + 1;
		public int state;

		public RoomDust(GameScreen screen) {
			super(screen, null,null, chip.getCurrentX(), chip.getCurrentY(),  dustLength, dustLength);
			float dustX = rand.nextInt((int) dustLength);
			float dustY = rand.nextInt((int) dustLength);
			// About half the dust joins the first cluster and the rest the second. The offset in
			// [0, dustLength) is added or subtracted at random on each axis.
			if(rand.nextInt(1000)<500){
				if(rand.nextInt(1000)>500){
					dustX = dust1X + dustX;
				}else{
					dustX = dust1X - dustX;
				}
				
				if(rand.nextInt(1000)<500){
					dustY = dust1Y + dustY;
				}else{
					dustY = dust1Y - dustY;
				}
				
				// keep the dust inside the window
				if(dustX < dustLength){
					dustX = dustLength*2;
				}else if(dustX > Util.getWindowWidth()-dustLength){
					dustX = Util.getWindowWidth()-dustLength*2;
				}
				
				if(dustY < dustLength*2){
					dustY = dustLength*3;
				}else if(dustY > Util.getWindowHeight()-dustLength){
					dustY = (Util.getWindowHeight()-dustLength*2);
				}
				// The cluster centre moves to this dust, so successive dusts drift away from it as
				// a random walk.
				dust1X = dustX;
				dust1Y = dustY;
			}else{
				if(rand.nextInt(1000)>500){
					dustX = dust2X + dustX;
				}else{
					dustX = dust2X - dustX;
				}
				
				if(rand.nextInt(1000)<500){
					dustY = dust2Y + dustY;
				}else{
					dustY = dust2Y - dustY;
				}
				// keep the dust inside the window
				if(dustX < dustLength){
					dustX = dustLength*2;
				}else if(dustX > Util.getWindowWidth()-dustLength){
					dustX = Util.getWindowWidth()-dustLength*2;
				}
				
				if(dustY < dustLength*2){
					dustY = dustLength*3;
				}else if(dustY > Util.getWindowHeight()-dustLength){
					dustY = (Util.getWindowHeight()-dustLength*2);
				}
				dust2X = dustX;
				dust2Y = dustY;
			}
			currentPosition.set(dustX,dustY);
			setCurrentImage();
			
			state = STATE_RUN;
		}
		
		void dispose(){
			
		}
		
		void setCurrentImage(){
	        currentRegion = Assets.tr_obj_dust;
	        image.setImage(currentRegion);
	        image.setFix(BaseObject.DISTANCE_RIGHT);
		}

		public boolean cleanAction(GameScreen screen, Vector2 touchPoint){
			boolean status=false;
			
			// A hit spawns two balloons and marks the dust ended; Chip.update removes it on its
			// next pass.
			if(image.isHit(touchPoint.x, touchPoint.y)){
				screen.itemBalloons.addItem(screen, this,1,1);
				screen.itemBalloons.addItem(screen, this,0,1);
				state = STATE_END;
				status=true;
			}

			return status;
		}
		
		public void update(float deltaTime){
			super.update(null,null,deltaTime);
		}
		
		public void present(SpriteBatcher batcher) {
			image.draw(batcher);
		}	
		
		public void presentOver(SpriteBatcher batcher) {
		}

		@Override
		void savePosition() {
		}
	}

}
