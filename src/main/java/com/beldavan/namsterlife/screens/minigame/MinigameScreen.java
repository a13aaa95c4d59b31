/*
 * Runs one round of the minigame as a state machine driven by update: loading, running, then clear
 * or over, then end. While running, the first pointer's touches are turned into world coordinates
 * and passed to Target and Hamster. Hamster changes the public state field to clear or over. On a
 * clear, an item is drawn by weight from TableDao's list. Either outcome posts an end dialog and
 * plays a sound. After a short wait, any touch returns to the game screen.
 */
package com.beldavan.namsterlife.screens.minigame;

import com.torsaria.android.utility.Util;
import com.torsaria.framework.Input;
import com.torsaria.framework.gl.Camera2D;
import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.impl.GLGame;
import com.torsaria.framework.impl.GLScreen;
import com.torsaria.framework.math.Vector2;
import com.beldavan.namsterlife.Assets;
import com.beldavan.namsterlife.AssetsGame;
import com.beldavan.namsterlife.AssetsMinigame;
import com.beldavan.namsterlife.screens.game.GameScreen;
import com.beldavan.namsterlife.sqlight.TableDao;
import com.beldavan.namsterlife.sqlight.TableDto;

import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class MinigameScreen extends GLScreen {
	public static boolean firstTimeCreateMinigame = true;
	public static final int STATES_LOADING = 0;
	public static final int STATES_RUNNING = 1;
	public static final int STATES_PAUSED = 2;
	public static final int STATES_CLEAR = 3;
	public static final int STATES_OVER = 4;
	public static final int STATES_END = 5;

	int touchAction;
	float screenWidth;
	float screenHeight;

	Camera2D guiCam;
	SpriteBatcher batcher;
	Vector2 touchPoint;
	
	Background background;
	Target target;
	Hamster hamster;
	TableDto getItem;
	
	/**
	 * Public so that Hamster can set STATES_CLEAR or STATES_OVER from inside update.
	 */
	public int state;
	float stateTime;

	public MinigameScreen(GLGame glGame) {
		super(glGame);
		Assets.setMusic(glGame, Assets.music_minigame);

		screenWidth = Util.getWindowWidth();
		screenHeight = Util.getWindowHeight();
		guiCam = new Camera2D(glGraphics, screenWidth, screenHeight);
		// The camera is sized to the window, and the batcher holds up to 1000 sprites.
		batcher = new SpriteBatcher(glGraphics, 1000);
		touchPoint = new Vector2();

		background = new Background(this ,screenWidth* 0.5f, screenHeight* 0.5f, screenWidth ,screenHeight, 1, 1, 1, 1);
		target = new Target(this ,screenWidth* 0.5f, screenHeight* 0.5f, screenWidth ,screenHeight);
		hamster = new Hamster(this , screenWidth* 0.5f, screenHeight* 0.5f, screenWidth ,screenHeight );
		
		state = STATES_LOADING;
		stateTime = 0;

		GLGame.sId = 2;
	}

	@Override
	public void removeAd() {
	}
	
	@Override
	public void update(float deltaTime) {
		// Caps the step at 0.1 s, so after a stall the hamster at 150 units per second moves at
		// most 15 units in one frame instead of jumping out of bounds.
		if (deltaTime > 0.1f)
			deltaTime = 0.1f;
		stateTime += deltaTime;
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		touchPoint.set(0,0);
		
		switch (state) {
		case STATES_LOADING:
			state = STATES_RUNNING;
			stateTime = 0;
			break;
		case STATES_RUNNING:
			int len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				// Only the first pointer is handled; multitouch events from other fingers are
				// ignored.
				if (event.pointer == 0) {
					touchPoint.set(event.x, event.y);
					guiCam.touchToWorld(touchPoint);
					target.touchEvent(touchPoint);
					hamster.touchEvent(touchPoint, target);
				}
			}
			// Touches are handled before update, so a launch tap takes effect in the same frame.
			target.update(deltaTime);
			hamster.update(deltaTime ,target);
			break;
		case STATES_PAUSED:
			if (touchEvents.size()  >= 1) {
				state = STATES_RUNNING;
				stateTime = 0;
			}
			break;
		// Runs for one frame only, because the state moves straight to STATES_END.
		case STATES_CLEAR:
			//クリアしたときに持ち帰るItemを出現率の重みで抽選する。
			Random rand = new Random();
			// nextFloat is in [0, 1); each entry's ratio is added to a running sum, and the first
			// entry whose sum reaches the roll wins. With ratios 0.5, 0.3 and 0.2 and a roll of
			// 0.6, the first entry gives 0.5 < 0.6 and the second gives 0.8 >= 0.6, so the second
			// wins. If the ratios sum below the roll, getItem keeps its previous value.
			float getItemNum = rand.nextFloat();
			List<TableDto> tableDtos=TableDao.loadList();
			float getItemWeight = 0;
			for(int i = 0; i< tableDtos.size(); i++){
				TableDto dto = tableDtos.get(i);
				getItemWeight+=dto.getRatioValue();
				if(getItemWeight >= getItemNum){
					getItem=dto;
					break;
				}
			}
		    // The dialog is opened through Util.handler rather than called directly from this
		    // update.
		    Util.handler.post(new Runnable() {

		        public void run() {
		        	glGame.openMiniEndDialog(getItem);
		        }
		    });
			Assets.playSound(Assets.se_good);
			state = STATES_END;
			stateTime = 0;
			break;
		case STATES_OVER:
		    // No draw is made on failure, so getItem is passed as it stands, which is null unless
		    // a clear happened earlier in this screen.
		    Util.handler.post(new Runnable() {

		        public void run() {
		        	glGame.openMiniEndDialog(getItem);
		        }
		    });
			Assets.playSound(Assets.se_bad);
			state = STATES_END;
			stateTime = 0;
			break;
		case STATES_END:
			// The touch is ignored for the first second after entering STATES_END, so a tap still
			// in progress does not skip the result.
			if(stateTime>1){
				if (touchEvents.size()  >= 1) {
					glGame.setGameScreen(glGame.currentCageId);
				}
			}
			break;
		}
	}

	
	
	
	@Override
	public void present(float deltaTime) {
		guiCam.setViewportAndMatrices();
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		
		
		
		// Drawn in order background, target, hamster, so the hamster appears on top.
		background.present(batcher);
		
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		target.present(batcher);
		hamster.present(batcher);
		gl.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void resume() {
		super.resume();
		Util.analytics.trackPageView("MinigameScreen");
		glGame.removeAsterAd2();
	}

	@Override
	public void dispose() {
		super.dispose();
		AssetsMinigame.deleteTexture();
		getItem=null;
	}

	

	/**
	 * On first creation the textures are not reloaded here; otherwise both the minigame and game
	 * textures are reloaded.
	 */
	@Override
	public void assetsSet() {
		// テクスチャの設定とセットアップ
		
		if(!firstTimeCreateMinigame){
			AssetsMinigame.reload(glGame);  
			AssetsGame.reload(glGame);  
		}
		GameScreen.firstTimeCreateGame = false;
	}
	
	@Override
	public int getState() {
		return state;
	}
	

}
