/*
 * Credits rewards to the current user and shows each one as a short-lived sprite that floats away
 * from a game object. addItem first changes the user's coin, experience or ticket total, then adds
 * sprites picked by reward type and amount while fewer than 30 are live. A star reward can trigger
 * repeated level-ups. Each level-up saves the user through the database, loads the next level's
 * thresholds, sets unlock flags in shared preferences and posts a dialog to the handler. update
 * moves each sprite and drops it once its state time passes 2, and present draws the sprites that
 * remain.
 */
package com.beldavan.namsterlife.screens.game;

import android.content.Context;
import android.content.SharedPreferences;

import com.torsaria.android.utility.Util;
import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.impl.GLGame;
import com.torsaria.framework.math.Vector2;
import com.beldavan.common.glbaseobject.BaseObject;
import com.beldavan.namsterlife.Assets;
import com.beldavan.namsterlife.sqlight.LevelDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ItemBalloons {
	/**
	 * Static, so every instance shares it and each constructor replaces it; levelUpCheck reads
	 * this field, not the screen passed to addItem.
	 */
	private static GameScreen screen;
	
	public static final int TYPE_COIN = 0;
	public static final int TYPE_STAR = 1;
	public static final int TYPE_HEART = 3;
	public static final int TYPE_TICKET = 4;
	
	/**
	 * Caps only the sprites: a reward that arrives while 30 sprites are live is still credited but
	 * not shown.
	 */
	private static final int ITEM_MAX = 30;
	
	public int type;
	
	List<ItemBalloon> itemBalloons;
	
	protected Random rand;
	 
	protected float itemWidth;
	protected float itemHeight;
	
	public final Vector2 itemVelocity;
	
	public ItemBalloons (GameScreen screen) {
		ItemBalloons.screen = screen;

		// Sprite size scales with screen height, for example a screen height of 800 gives a height
		// of 48 and a width of 96.
		itemHeight = screen.screenHeight * 0.06f;
		itemWidth = itemHeight * 2;
		// Shared by every sprite: each frame adds velocity times deltaTime to its position, so it
		// drifts along positive y at 30 units per unit of time.
		itemVelocity = new Vector2(0, 30);
		
		itemBalloons = new ArrayList<ItemBalloon>();
		
		rand = new Random();
	}
	
	/**
	 * The totals change before the sprite cap is checked. TYPE_HEART has no credit branch here and
	 * only adds a sprite. Other type values credit nothing and add no sprite.
	 */
	public void addItem (GameScreen screen, HamBaseObject obj, int type, int point) {

		switch (type) {
		case TYPE_COIN :
			screen.glGame.currentUser.setUserCurrentCoin(screen.glGame.currentUser.getUserCurrentCoin() + point);
			GLGame.inCoin += point;
			break;
			
		case TYPE_STAR :
			screen.glGame.currentUser.setUserCurrentExperi(screen.glGame.currentUser.getUserCurrentExperi() + point);
			GLGame.inExp += point;
			
			// Coins and cash are read before levelUpCheck adds the level rewards, so the dialog
			// receives the totals from before the level-ups.
			int levelCount = 0;
			int coinCount = screen.glGame.currentUser.getUserCurrentCoin();
			int cheezCount = screen.glGame.currentUser.getUserCurrentCash();
			
			// Each passing call applies exactly one level. If experience jumps past two
			// thresholds, the loop runs twice and levelCount is 2. It stops when nextLevel is
			// null, the threshold is not met, or the database was already open.
			while(levelUpCheck()) {
				levelCount++;
			}
			
			if(levelCount > 0) {
				// The count is copied to a final local so the anonymous Runnable can capture it.
				// The dialog is posted to the handler instead of being opened here.
				final int levelCount2 = levelCount;
				Util.handler.post(new Runnable() {
					
					@Override
					public void run() {
						screen.glGame.openLevelUpDialog(levelCount2, coinCount, cheezCount);
					}
				});
			}
			break;
		
		case TYPE_TICKET :
			screen.glGame.currentUser.setUserCurrentParam05(screen.glGame.currentUser.getUserCurrentParam05() + point);
			break;
		}
		
		if (itemBalloons.size() < ITEM_MAX) {
			
			switch (type) {
			case TYPE_COIN :
				// Only the listed amounts have their own image; any other amount, such as 4 or
				// 100, uses the generic coin image.
				switch (point) {
				case 1 :
					itemBalloons.add(new ItemBalloon(screen, obj, ItemBalloon.TYPE_COIN_1, itemWidth, itemHeight));
					break;
				case 2 :
					itemBalloons.add(new ItemBalloon(screen, obj, ItemBalloon.TYPE_COIN_2, itemWidth, itemHeight));
					break;
				case 3 :
					itemBalloons.add(new ItemBalloon(screen, obj, ItemBalloon.TYPE_COIN_3, itemWidth, itemHeight));
					break;
				case 5 :
					itemBalloons.add(new ItemBalloon(screen, obj, ItemBalloon.TYPE_COIN_5, itemWidth, itemHeight));
					break;
				case 10 :
					itemBalloons.add(new ItemBalloon(screen, obj, ItemBalloon.TYPE_COIN_10, itemWidth, itemHeight));
					break;
				case 20 :
					itemBalloons.add(new ItemBalloon(screen, obj, ItemBalloon.TYPE_COIN_20, itemWidth, itemHeight));
					break;
				case 50:
					itemBalloons.add(new ItemBalloon(screen, obj, ItemBalloon.TYPE_COIN_50, itemWidth, itemHeight));
					break;
				default :
					itemBalloons.add(new ItemBalloon(screen, obj, ItemBalloon.TYPE_COIN, itemWidth, itemHeight));
					break;
				}
				break;
				
			case TYPE_STAR :
				switch (point) {
				case 1 :
					itemBalloons.add(new ItemBalloon(screen, obj, ItemBalloon.TYPE_STAR_1, itemWidth, itemHeight));
					break;
				case 2 :
					itemBalloons.add(new ItemBalloon(screen, obj, ItemBalloon.TYPE_STAR_2, itemWidth, itemHeight));
					break;
				case 3 :
					itemBalloons.add(new ItemBalloon(screen, obj, ItemBalloon.TYPE_STAR_3, itemWidth, itemHeight));
					break;
				case 4 :
					itemBalloons.add(new ItemBalloon(screen, obj, ItemBalloon.TYPE_STAR_4, itemWidth, itemHeight));
					break;
				case 5 :
					itemBalloons.add(new ItemBalloon(screen, obj, ItemBalloon.TYPE_STAR_5, itemWidth, itemHeight));
					break;
				case 6 :
					itemBalloons.add(new ItemBalloon(screen, obj, ItemBalloon.TYPE_STAR_6, itemWidth, itemHeight));
					break;
				case 7 :
					itemBalloons.add(new ItemBalloon(screen, obj, ItemBalloon.TYPE_STAR_7, itemWidth, itemHeight));
					break;
				case 8 :
					itemBalloons.add(new ItemBalloon(screen, obj, ItemBalloon.TYPE_STAR_8, itemWidth, itemHeight));
					break;
				default :
					itemBalloons.add(new ItemBalloon(screen, obj, ItemBalloon.TYPE_STAR, itemWidth, itemHeight));
					break;
				}
				// falls through: a star also shows the heart balloon
				
			case TYPE_HEART :
				itemBalloons.add(new ItemBalloon(screen, obj, ItemBalloon.TYPE_HEART, itemWidth, itemHeight));
				break;
				
			case TYPE_TICKET :
				itemBalloons.add(new ItemBalloon(screen, obj, ItemBalloon.TYPE_TICKET, itemWidth, itemHeight));
				break;
			}
		}
		
	}
	
	/**
	 * Applies one level-up and returns true, or returns false with no change. If the database is
	 * already open, it returns false even when experience is enough, and the caller's loop ends
	 * early.
	 */
	private boolean levelUpCheck() {
		boolean ret = false;
		
		if(screen.glGame.nextLevel != null && screen.glGame.nextLevel.getExpValue() <= screen.glGame.currentUser.getUserCurrentExperi()) {
			if(!Util.isOpenDB())
				Util.initDB();
			else 
				return false;
			
			screen.glGame.currentUser.setUserCurrentLevel(screen.glGame.currentUser.getUserCurrentLevel() + 1);
			
			screen.glGame.currentUser.setUserCurrentCoin(screen.glGame.currentUser.getUserCurrentCoin() + screen.glGame.nextLevel.getCoinValue());
			screen.glGame.currentUser.setUserCurrentCash(screen.glGame.currentUser.getUserCurrentCash() + screen.glGame.nextLevel.getCheezValue());
			
			// The user returned by saveUser replaces currentUser, so later reads and the next loop
			// pass see the saved object.
			screen.glGame.currentUser = Util.getDatabaseAdapter().saveUser(screen.glGame.currentUser);
			
			// Loads the level after the new one; if this gives null, the next check returns false
			// and leveling stops.
			screen.glGame.nextLevel = LevelDao.loadLevelById(screen.glGame.currentUser.getUserCurrentLevel() + 1); 
			
			Util.termDB();
			
			// The flags stack up and are written again on every later level-up. For example,
			// reaching level 25 sets both cage_2 and cage_3.
			if(screen.glGame.currentUser.getUserCurrentLevel() >= 10) {
				SharedPreferences.Editor editor = screen.glGame.getSharedPreferences("cage_2", Context.MODE_PRIVATE).edit();
				editor.putBoolean("cage_2", true).commit();
			}
			
			if(screen.glGame.currentUser.getUserCurrentLevel() >= 20) {
				SharedPreferences.Editor editor = screen.glGame.getSharedPreferences("cage_3", Context.MODE_PRIVATE).edit();
				editor.putBoolean("cage_3", true).commit();
			}
			
			if(screen.glGame.currentUser.getUserCurrentLevel() >= 30) {
				SharedPreferences.Editor editor = screen.glGame.getSharedPreferences("cage_4", Context.MODE_PRIVATE).edit();
				editor.putBoolean("cage_4", true).commit();
			}
			
			if(screen.glGame.currentUser.getUserCurrentLevel() >= 50) {
				SharedPreferences.Editor editor = screen.glGame.getSharedPreferences("cage_5", Context.MODE_PRIVATE).edit();
				editor.putBoolean("cage_5", true).commit();
			}
			
			if(screen.glGame.currentUser.getUserCurrentLevel() >= 100) {
				SharedPreferences.Editor editor = screen.glGame.getSharedPreferences("cage_6", Context.MODE_PRIVATE).edit();
				editor.putBoolean("cage_6", true).commit();
			}
			
			ret = true;
		} 
		
		return ret;
	}

	/**
	 * Finished sprites are removed while the loop runs. After a removal, len is re-read and i is
	 * stepped back so the next sprite is not skipped. With 3 sprites, if index 1 ends, size
	 * becomes 2 and i returns to 1, which now holds the former index 2.
	 */
	public void update(float deltaTime) {
		ItemBalloon itemBalloon;
		int len = itemBalloons.size();
		
		for (int i = 0; i < len; i++) {
			itemBalloon = itemBalloons.get(i);
			itemBalloon.update(deltaTime);
			itemBalloon.setPosition();
			
			if (itemBalloon.state == ItemBalloon.STATE_END) {
				itemBalloons.remove(itemBalloon);
				len = itemBalloons.size();
				i--;
			}	
		}
	}
	
	public void present(SpriteBatcher batcher) {
		ItemBalloon itemBalloon;
		int len = itemBalloons.size();
		
		for (int i = 0; i < len; i++) {
			itemBalloon = itemBalloons.get(i);
			itemBalloon.present(batcher);
		}
	}
	
	void presentOver (SpriteBatcher batcher) {
		
	}

	/**
	 * Inner instance class, so each sprite uses the outer rand and the shared itemVelocity.
	 */
	private class ItemBalloon extends HamBaseObject {
		
		public int type;
		
		public int state;

		protected static final int STATE_RUN = 0;
		protected static final int STATE_END = 1;
		
		
		public static final int TYPE_COIN_1 = 0;
		public static final int TYPE_COIN_2 = 2;
		public static final int TYPE_COIN_3 = 3;
		public static final int TYPE_COIN_5 = 4;
		public static final int TYPE_COIN_10 = 5;
		public static final int TYPE_COIN_20 = 6;
		public static final int TYPE_COIN_50 = 7;
		public static final int TYPE_COIN = 8;
		public static final int TYPE_STAR_1 = 9;
		public static final int TYPE_STAR_2 = 10;
		public static final int TYPE_STAR_3 = 11;
		public static final int TYPE_STAR_4 = 12;
		public static final int TYPE_STAR_5 = 13;
		public static final int TYPE_STAR_6 = 14;
		public static final int TYPE_STAR_7 = 15;
		public static final int TYPE_STAR_8 = 16;
		public static final int TYPE_STAR = 17;
		public static final int TYPE_HEART = 18;
		public static final int TYPE_TICKET = 19;
		
		public ItemBalloon (GameScreen screen, HamBaseObject obj, int type, float itemWidth, float itemHeight) {
			
			// The base object starts at the source object's position; that position is replaced
			// further down by the randomized one.
			super(screen, null, null,
					obj.getCurrentX(), obj.getCurrentY(), itemWidth, itemHeight);
			this.type = type;
			
			float x, y;
			// Random horizontal spread across the source's width: a baseWidth of 100 gives offsets
			// from -50 to +49. A width below 1 makes nextInt throw.
			x = obj.getCurrentX() - obj.baseWidth * 0.5f + rand.nextInt((int) (obj.baseWidth));
			y = obj.getCurrentY() + obj.baseHeight * 0.4f;
			
			// Only the generic types get an offset, so a star and its heart spawned together sit
			// apart. With itemHeight 48, heart moves -12, star +12, coin -24 and ticket +24;
			// numbered coin and star types stay put.
			switch (type) {
			case TYPE_HEART :
				y -= itemHeight / 4f;
				break;
			case TYPE_STAR :
				y += itemHeight / 4f;
				break;
			case TYPE_COIN :
				y -= itemHeight / 4f * 2;
				break;
			case TYPE_TICKET :
				y += itemHeight / 4f * 2;
				break;
			}

			currentPosition.set(x, y);

			// type must already be set, because the image is chosen from it.
			setCurrentImage();
			
			state = STATE_RUN;
		}
		
		@Override
		void setCurrentImage() {
			switch (type) {
			case TYPE_COIN_1 :
				currentRegion = Assets.tr_add_coin_1;
				break;
				
			case TYPE_COIN_2 :
				currentRegion = Assets.tr_add_coin_2;
				break;
				
			case TYPE_COIN_3 :
				currentRegion = Assets.tr_add_coin_3;
				break;
				
			case TYPE_COIN_5 :
				currentRegion = Assets.tr_add_coin_5;
				break;
				
			case TYPE_COIN_10 :
				currentRegion = Assets.tr_add_coin_10;
				break;
				
			case TYPE_COIN_20 :
				currentRegion = Assets.tr_add_coin_20;
				break;
				
			case TYPE_COIN_50 :
				currentRegion = Assets.tr_add_coin_50;
				break;
				
			case TYPE_COIN :
				currentRegion = Assets.tr_add_coin;
				break;
				
			case TYPE_STAR_1 :
				currentRegion = Assets.tr_add_star_1;
				break;
				
			case TYPE_STAR_2 :
				currentRegion = Assets.tr_add_star_2;
				break;
				
			case TYPE_STAR_3 :
				currentRegion = Assets.tr_add_star_3;
				break;
				
			case TYPE_STAR_4 :
				currentRegion = Assets.tr_add_star_4;
				break;
				
			case TYPE_STAR_5 :
				currentRegion = Assets.tr_add_star_5;
				break;
				
			case TYPE_STAR_6 :
				currentRegion = Assets.tr_add_star_6;
				break;
				
			case TYPE_STAR_7 :
				currentRegion = Assets.tr_add_star_7;
				break;
				
			case TYPE_STAR_8 :
				currentRegion = Assets.tr_add_star_8;
				break;
				
			case TYPE_STAR :
				currentRegion = Assets.tr_add_star;
				break;
				
			case TYPE_HEART:
				currentRegion = Assets.tr_add_heart;
				break;
			case TYPE_TICKET :
				currentRegion = Assets.tr_add_thicet;
				break;
			}
			
			image.setImage(currentRegion);
			image.setFix(BaseObject.DISTANCE_RIGHT);
			
		}
		
		@Override
		void savePosition() {
			
		}
		
		/**
		 * The state switches to STATE_END once stateTime passes 2, and the outer update then
		 * removes the sprite; move still runs on that last frame.
		 */
		public void update (float deltaTime) {
			super.update(null, null, deltaTime);
			
			if (state == STATE_RUN && stateTime > 2) {
				state = STATE_END;
			}
			
			move(deltaTime);
		}
		
		/**
		 * Uses the outer shared velocity, so changing itemVelocity moves every live sprite alike.
		 */
		public void move (float deltaTime) {
			currentPosition.x += itemVelocity.x * deltaTime;
			currentPosition.y += itemVelocity.y * deltaTime;
		}
		
		@Override
		public void present(SpriteBatcher batcher) {
			image.draw(batcher);
		}
		
		@Override
		public void presentOver (SpriteBatcher batcher) {
			
		}
		
		@Override
		void dispose() {

		}

		
	}

}
