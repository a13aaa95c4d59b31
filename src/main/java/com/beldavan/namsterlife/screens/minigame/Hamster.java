/*
 * Runs the player-controlled hamster in its ball: it waits at a random start point, is launched by
 * a tap, then moves in a straight line until it finishes. touchEvent fixes the direction and speed
 * once. update moves it each frame, checks it against the Target, and writes the outcome into the
 * screen's state. While moving, both images are resized by a factor that depends on the current y.
 * present draws the rotated hamster and then the ball.
 */
package com.beldavan.namsterlife.screens.minigame;

import com.torsaria.android.utility.Util;
import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.math.Vector2;
import com.beldavan.common.glbaseobject.BaseObject;
import com.beldavan.common.glbaseobject2.ImageBoard;
import com.beldavan.namsterlife.AssetsGame;
import com.beldavan.namsterlife.AssetsMinigame;

import java.util.Random;

/**
 * Hamsterオブジェクトを操作する
 */
public class Hamster {
	private MinigameScreen screen;
	private float stateTime = 0;
	private static final int MODE_WAIT = 0;//待っているモード
	private static final int MODE_RUN = 1;//進んでいるモード
	private static final int MODE_END = 2;//終了状態

	private float hamsterBaseLength;
	private float ballBaseLength;

	private Vector2 hamsterPoint;
	private ImageBoard hamsterImage;
	private ImageBoard ballImage;
	private Vector2 targetPoint;
	private float hamsterAngle;
	private float baseVelocity;
	private Vector2 hamsterVelocity;
	/**
	 * Size multiplier from 0.9 to 1.2, recomputed from y while running.
	 */
	private float hamsterScaleFactor;
	private int stateId;

	/**
	 * The x, y, width and height arguments are not read; position and size come from the window
	 * and display sizes.
	 */
	public Hamster(MinigameScreen screen, float x, float y, float width, float height) {
		this.screen = screen;
		Random rand = new Random();
		hamsterBaseLength = Util.getWindowWidth() * 0.2f;
		ballBaseLength = hamsterBaseLength * 2.2f;
		// x is the window's left edge, plus one hamster length, plus a random share of the
		// remaining width; r = nextInt(1000)*0.001 runs from 0 to 0.999, so with a 1000-wide
		// window and display x runs from 200 to 799.4.
		float x2 = (Util.getDisplayWidth() - Util.getWindowWidth()) * 0.5f + hamsterBaseLength + (Util.getWindowWidth() - hamsterBaseLength *2) * (rand.nextInt(1000)*0.001f);
		// y is the window's bottom offset plus 10% of window height, plus up to about 20% more at
		// random.
		float y2 = (Util.getDisplayHeight() - Util.getWindowHeight()) * 0.5f + Util.getWindowHeight() * 0.1f + Util.getWindowHeight() * 0.2f * (rand.nextInt(1000)*0.001f);
		hamsterPoint = new Vector2(x2, y2);
		hamsterImage = new ImageBoard(hamsterPoint.x, hamsterPoint.y,hamsterBaseLength,hamsterBaseLength, 1, 1, 1, 1, null, AssetsGame.tr_hamster1_14_l, 0);
		hamsterImage.setFix(BaseObject.DISTANCE_RIGHT);
		ballImage = new ImageBoard(hamsterImage.getx(), hamsterImage.gety(),ballBaseLength,ballBaseLength, 1, 1, 1, 1, null, AssetsMinigame.tr_hamsterball, 0);
		ballImage.setFix(BaseObject.DISTANCE_RIGHT);
		// The hit size is 70% of the ball's drawn size.
		ballImage.setHitwh(ballImage.getw()*0.7f, ballImage.geth()*0.7f);
		targetPoint = new Vector2();
		hamsterAngle = 0;
		baseVelocity = 150;
		hamsterVelocity = new Vector2(0, 0);
		// Factor = 0.9 + 0.3*(H - y)/H: y = 0 gives 1.2, y = H/2 gives 1.05 and y = H gives 0.9.
		hamsterScaleFactor = 0.9f + 0.3f * ((float)Util.getDisplayHeight() - (float)ballImage.gety()) / (float)Util.getDisplayHeight();
		hamsterImage.setwh(hamsterBaseLength* hamsterScaleFactor, hamsterBaseLength* hamsterScaleFactor);
		ballImage.setwh(ballBaseLength* hamsterScaleFactor, ballBaseLength* hamsterScaleFactor);

		stateId= MODE_WAIT;
	}
	
	/**
	 * Only the first tap, while waiting, has an effect; later taps fall through to the default
	 * case.
	 */
	public void touchEvent(Vector2 touchPoint, Target target){
		switch(stateId){
		case MODE_WAIT:
			targetPoint.set(touchPoint.x, touchPoint.y);
			// The angle is in degrees from the start point toward the tap, and is converted to
			// radians for cos and sin, so the speed is always 150 units per second in that
			// direction.
			hamsterAngle = touchPoint.sub(hamsterPoint).angle();
			hamsterVelocity.set((float)(baseVelocity*Math.cos(hamsterAngle*Math.PI/180)),(float)(baseVelocity*Math.sin(hamsterAngle*Math.PI/180)));
			// The travel angle is offset by 90 degrees before present uses it as the sprite's
			// rotation.
			hamsterAngle -=  90;
			// Hides the tap guide over the target once the hamster is launched.
			target.guidStateId = Target.MODE_INVISIBLE;
			stateId = MODE_RUN;
			break;
		default:
			break;
		}
	}

	/**
	 * Only MODE_RUN moves anything; in the waiting and end modes only stateTime advances.
	 */
	public void update(float deltaTime, Target target) {
		stateTime += deltaTime;
		
		switch(stateId){
		case MODE_RUN:
			// The factor is taken from the y position before this frame's move, so the size lags
			// the position by one frame.
			hamsterScaleFactor = 0.9f + 0.3f * ((float)Util.getDisplayHeight() - (float)hamsterImage.gety()) / (float)Util.getDisplayHeight();
			hamsterImage.setxy(hamsterImage.getx() + hamsterVelocity.x * deltaTime , hamsterImage.gety() + hamsterVelocity.y * deltaTime);
			hamsterImage.setwh(hamsterBaseLength* hamsterScaleFactor, hamsterBaseLength* hamsterScaleFactor);
			ballImage.setxy(hamsterImage.getx(), hamsterImage.gety());
			ballImage.setwh(ballBaseLength* hamsterScaleFactor, ballBaseLength* hamsterScaleFactor);
			// The hit test comes before the bounds test, so a ball that touches the target while
			// leaving the area still counts as a clear.
			if(ballImage.isHit(target.targetImage)){
				hamsterVelocity.set(0,0);
				target.itemStateId = Target.MODE_INVISIBLE;
				stateId = MODE_END;
				screen.state = MinigameScreen.STATES_CLEAR;
			}else if(ballImage.getx() < 0 || Util.getDisplayWidth() < ballImage.getx() || ballImage.gety() < 0 || Util.getDisplayHeight()*0.7f < ballImage.gety() ){
				hamsterVelocity.set(0,0);
				stateId = MODE_END;
				screen.state = MinigameScreen.STATES_OVER;
			}
			break;
		default:
			break;
		}
		setCurrentImage(stateTime);
	}
	
	public void setCurrentImage(float stateTime){
	}
	
	/**
	 * The hamster and the ball use different textures, so each gets its own batch; the ball is
	 * drawn second and so sits over the hamster.
	 */
	public void present(SpriteBatcher spriteBatcher){
		spriteBatcher.beginBatch(AssetsGame.tx_obj_hamster[0]);
		spriteBatcher.drawSprite(hamsterImage.getx(), hamsterImage.gety(), hamsterImage.getw(), hamsterImage.geth(), 1, 1, 1, 1, hamsterAngle, AssetsGame.tr_hamster1_14_l);
		spriteBatcher.endBatch();
		spriteBatcher.beginBatch(AssetsMinigame.tx_minigame);
		ballImage.draw(spriteBatcher);
		spriteBatcher.endBatch();
	}
	
	/**
	 * After this, update and present would dereference null images.
	 */
	protected void dispose(){
		hamsterImage = null;
		ballImage = null;
	}

	
	
}
