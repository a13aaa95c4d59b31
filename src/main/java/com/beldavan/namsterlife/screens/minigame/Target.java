/*
 * Places the goal at a random spot in the upper part of the window, with a tap guide image just
 * above it, and animates the goal's frames over time. Hamster reads targetImage for its hit test
 * and hides the item and the guide by writing the two public mode fields. present draws each image
 * only while its mode is MODE_VISIBLE.
 */
package com.beldavan.namsterlife.screens.minigame;

import com.torsaria.android.utility.Util;
import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.gl.TextureRegion;
import com.torsaria.framework.math.Vector2;
import com.beldavan.common.glbaseobject.BaseObject;
import com.beldavan.common.glbaseobject2.ImageBoard;
import com.beldavan.namsterlife.AssetsMinigame;

import java.util.Random;

/**
 * ターゲットとタップ案内の表示を操作する
 */
public class Target {
	

	private float stateTime = 0;
	public static final int MODE_VISIBLE = 0;//表示してるモード
	public static final int MODE_INVISIBLE = 1;//非表示モード
	public ImageBoard targetImage;
	private ImageBoard guidImage;
	/**
	 * Set to MODE_INVISIBLE by Hamster when the ball hits the target.
	 */
	public int itemStateId;
	/**
	 * Set to MODE_INVISIBLE by Hamster on launch.
	 */
	public int guidStateId;

	public Target(MinigameScreen screen, float x, float y, float width, float height) {
		Random rand = new Random();
		float baseLength = Util.getWindowWidth() * 0.2f;
		// Same x rule as Hamster: with a 1000-wide window and display, x runs from 200 to 799.4.
		float x2 = (Util.getDisplayWidth() - Util.getWindowWidth()) * 0.5f + baseLength + (Util.getWindowWidth() - baseLength *2) * (rand.nextInt(1000)*0.001f);
		// y is measured down from the window's top edge: 30% of window height, plus up to about
		// 20% more at random. With a 1000 by 1000 window and display, y runs from 700 down to
		// 500.2.
		float y2 = Util.getDisplayHeight() - (Util.getDisplayHeight() - Util.getWindowHeight()) * 0.5f - Util.getWindowHeight() * 0.3f - Util.getWindowHeight() * 0.2f * (rand.nextInt(1000)*0.001f);

		TextureRegion tr = AssetsMinigame.an_minigame_terget.getKeyFrame(stateTime, 0);
		targetImage = new ImageBoard(x2, y2,baseLength,baseLength, 1, 1, 1, 1, null, tr , 0);
		targetImage.setFix(BaseObject.DISTANCE_RIGHT);
		// The hit size is 70% of the drawn size, matching the ball's 70%.
		targetImage.setHitwh(targetImage.getw()*0.7f, targetImage.geth()*0.7f);
		float x4 = targetImage.getx();
		// The guide sits 0.8 of the target's height higher in y and has the same size.
		float y4 = targetImage.gety()+targetImage.geth()*0.8f;
		float w = targetImage.getw();
		float h = targetImage.geth();
		TextureRegion tr3 = AssetsMinigame.tr_minigame_ic_tap;
		guidImage = new ImageBoard(x4, y4, w, h, 1, 1, 1, 1, null, tr3 , 0);
		guidImage.setFix(BaseObject.DISTANCE_RIGHT);
		itemStateId=MODE_VISIBLE;
		guidStateId=MODE_VISIBLE;
	}
	
	public void touchEvent(Vector2 touchPoint){
	}

	/**
	 * stateTime only grows, so the animation frame is chosen from the total time since creation.
	 */
	public void update(float deltaTime) {
		stateTime += deltaTime;
		setCurrentImage(stateTime);
	}
	
	public void setCurrentImage(float stateTime){
		targetImage.setImage(AssetsMinigame.an_minigame_terget.getKeyFrame(stateTime, 0));
		targetImage.setFix(BaseObject.DISTANCE_RIGHT);
	}
	
	/**
	 * The target and the guide are drawn in separate batches, and each is skipped on its own when
	 * hidden.
	 */
	public void present(SpriteBatcher spriteBatcher){
		switch(itemStateId){
			case MODE_VISIBLE:
				spriteBatcher.beginBatch(AssetsMinigame.tx_minigame);
				targetImage.draw(spriteBatcher);
				spriteBatcher.endBatch();
				break;
			case MODE_INVISIBLE:
			default:
				break;
		}
		switch(guidStateId){
			case MODE_VISIBLE:
				spriteBatcher.beginBatch(AssetsMinigame.tx_minigame);
				guidImage.draw(spriteBatcher);
				spriteBatcher.endBatch();
				break;
			case MODE_INVISIBLE:
			default:
			 	break;
		}
	}
	
	protected void dispose(){
		targetImage = null;
		guidImage = null;
	}


	
	
}
