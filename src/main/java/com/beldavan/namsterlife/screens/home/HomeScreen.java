/*
 * Runs the home menu. The constructor picks the music, builds a camera and sprite batcher sized to
 * the window, and creates the background and menu buttons. Only on the first creation does it load
 * the title assets, open the start promotion, and queue an interstitial preload for non-ad-free
 * users. update turns each pointer-0 touch into camera coordinates and passes it to MenuButtons,
 * which calls back the on...Button methods here. present draws the background and then the buttons
 * with alpha blending. The static flags firstTimeCreateTitle and stateHome outlive each instance
 * and decide what assetsSet reloads.
 */
package com.beldavan.namsterlife.screens.home;

import android.content.Context;

import com.beldavan.glgame.incentive.MyIncentiveDialog;
import com.torsaria.android.utility.Util;
import com.torsaria.framework.Input;
import com.torsaria.framework.gl.Camera2D;
import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.impl.GLGame;
import com.torsaria.framework.impl.GLScreen;
import com.torsaria.framework.math.Vector2;
import com.beldavan.namsterlife.Assets;
import com.beldavan.namsterlife.AssetsGame;
import com.beldavan.namsterlife.AssetsTitle;
import com.beldavan.namsterlife.screens.game.GameScreen;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class HomeScreen extends GLScreen {
	public static final int STATES_LOADING = 0;
	public static final int STATES_RUNNING = 1;
	public static final int STATES_PAUSED = 2;
	
	// 初めてのトップ画か
	public static boolean firstTimeCreateTitle = true;
	
	int touchAction;
	float screenWidth;
	float screenHeight;
	Camera2D guiCam;
	SpriteBatcher batcher;

	Vector2 touchPoint;

	// メインイメージ
	Background background;
	MenuButtons menuButtons;

	// ステータス	
	public int state;
	float stateTime;
	
	/**
	 * Static so it survives across screen instances; it is read here only in assetsSet, where
	 * STATES_PAUSED triggers a reload of the game assets.
	 */
	public static int stateHome = STATES_LOADING;
	public static boolean onHomeButtonClick = false;


	/**
	 * Title assets load only on the first creation; later creations reload them in assetsSet
	 * instead.
	 */
	public HomeScreen(GLGame game) {
		super(game);
		
		// タイトル素材をテクスチャーにロード
		if( firstTimeCreateTitle ){ AssetsTitle.load(game); }
        
		Assets.setMusic(glGame,  Assets.music_main);
        
		// ウィンドウの幅と高さを取得
		screenWidth = Util.getWindowWidth(); 
		screenHeight = Util.getWindowHeight();
		
		// 2Dカメラを作成
		// guiCamの引数
		// frustumWidth   スプライトを描画する画面横幅(座標設定)
		// frustumHeight  スプライトを描画する画面縦幅(座標設定)
		guiCam = new Camera2D(glGraphics, screenWidth, screenHeight);
		// The second argument is the batch capacity in sprites; Background draws 2 per batch and
		// MenuButtons at most 6 per batch.
		batcher = new SpriteBatcher(glGraphics, 100);
		
		// One vector reused for every touch event, so update allocates nothing per event.
		touchPoint = new Vector2();

		// 背景
		background = new Background(this
				, screenWidth * 0.5f, screenHeight * 0.5f 
				, screenWidth, screenHeight 
				, 1f,1f,1f,1f);
		// メニューボタン
		menuButtons = new MenuButtons(this
				, screenWidth * 0.5f, screenHeight * 0.5f 
				, screenWidth, screenHeight);
		
		// 状態遷移
		state = STATES_PAUSED;
		stateTime = 0;

		// IDをクリア
		glGame.sId = 0;

		// プロモーション
		if( firstTimeCreateTitle ) glGame.homeIncentiveManager.open(MyIncentiveDialog.DISP_APP_START);
		
		// アドフリーの場合は処理しない
		// ここではプリロードだけして表示はしない
		if(  firstTimeCreateTitle &&
				! glGame.getSharedPreferences(GLGame.KEY_AD_FREE, Context.MODE_PRIVATE)
					 .getBoolean(GLGame.KEY_AD_FREE, false)
				 ){
			 // The preload runs later on Util.handler's thread rather than inside this
			 // constructor.
			 Util.handler.post(new Runnable() {
					public void run() {
						GLGame.loadInterstitialAdManager();
					}});
			 }
	}
	
	/** 
	 * 広告を排除する 
	 */
	@Override
	public void removeAd(){
		menuButtons.removeAd();
	}

	/**
	 * The frame time is capped at 0.1 s, so a 0.35 s stall is passed on to the buttons as 0.1 s.
	 */
	@Override
	public void update(float deltaTime) {
		// フレーム間隔が長すぎる場合は上限をかける
		if (deltaTime > 0.1f) deltaTime = 0.1f;
		
		// タッチセンサーの状態取得
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		
		touchPoint.set( 0 ,0 );
		// タッチセンサーのイベントを取得して処理
		for (int i = 0; i < touchEvents.size(); i++) {
			Input.TouchEvent event = touchEvents.get(i);

			// 最初のポインタのみ処理する
			if( event.pointer == 0){ 
				
				touchPoint.set( event.x, event.y );

				// タッチ座標を仮想座標に変換
				guiCam.touchToWorld(touchPoint);
				
				// Each pointer-0 event is handed over separately and in order, so a down and an up
				// arriving in the same frame both reach the buttons.
				menuButtons.update(event,touchPoint, deltaTime);
			}
		}	
	}

	// サウンドボタンへ
	public void onSoundButton(){
		glGame.onSoundButton();
	}
	// ミュージックボタンへ
	public void onMusicButton(){
		glGame.onMusicButton();
	}
	// Moerボタンへ
	public void onMoreButton(){
        // The call is posted to Util.handler and runs later on that handler's thread, not within
        // the touch update.
        Util.handler.post(new Runnable() {
            public void run() {
                glGame.onMoreButton();
            }
        });
	}
	// PENボタンへ
	public void onPenButton(){
        Util.handler.post(new Runnable() {
            public void run() {
                glGame.onPenButton();
            }
        });
	}
	// PEN2ボタンへ
	public void onPen2Button(){
        Util.handler.post(new Runnable() {
            public void run() {
                glGame.onPen2Button();
            }
        });
	}


	// STARTボタンへ
	public void onStartButton(){

		// Unlike most other callbacks, this switches screens directly on the calling thread, using
		// the game's current cage id.
		glGame.setGameScreen(glGame.currentCageId);
	}

	// SHAREボタンへ
	public void onShareButton(){
        Util.handler.post(new Runnable() {
            public void run() {
               glGame.onShareButton();
            }
        });
	}

	// HELPボタンへ
	public void onHelpButton(){
        Util.handler.post(new Runnable() {
            public void run() {
                glGame.onHelpButton();
            }
        });
	}
	
	// FORボタンへ
	public void onForButton(){
        Util.handler.post(new Runnable() {
            public void run() {
                glGame.onForButton();
            }
        });
	}

	/**
	 * The background is drawn before the buttons, so the buttons cover it; source-alpha blending
	 * lets the start logo's pulsing alpha show through.
	 */
	@Override
	public void present(float deltaTime) {
		// カメラ設定を更新
		guiCam.setViewportAndMatrices();
        GL10 gl = glGraphics.getGL();
        // 画面をクリア
        gl.glClear( GL10.GL_COLOR_BUFFER_BIT);
        // テクスチャーマッピングを有効にする
        gl.glEnable(GL10.GL_TEXTURE_2D);
        // ブレンドを有効にする
		gl.glEnable(GL10.GL_BLEND);
		// ブレンド関数を設定
        gl.glBlendFunc( GL10.GL_SRC_ALPHA , GL10.GL_ONE_MINUS_SRC_ALPHA);
	
		// 背景
		background.present(batcher);
		
		// メニューボタン
		menuButtons.present(batcher, deltaTime);
		

        
        // ブレンド無効化
        gl.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void pause() {
		super.pause();
	}


	@Override
	public void dispose() {
		// Only the title texture is freed here; the sounds and other loaded title data remain.
		super.dispose();
		// テクスチャーのみdispose
		AssetsTitle.deleteTexture();
	}

	@Override
	public void resume() {
		super.resume();
		// A page view is recorded on every resume, not only on the first one.
		Util.analytics.trackPageView("HomeScreen");
        glGame.removeAsterAd();
	}	

	/**
	 * On the first call, the reloads are skipped because the constructor has just loaded the title
	 * assets. Later calls reload the title assets and the start texture. Game assets are reloaded
	 * only when stateHome is STATES_PAUSED. The flag is cleared last so the first call still sees
	 * it set.
	 */
	@Override
	public void assetsSet() {
		if( ! firstTimeCreateTitle ){
			AssetsTitle.reload(glGame);
			// スタートボタンのみリロード
			AssetsGame.reloadStartTexture(glGame);
		}
		if( stateHome == STATES_PAUSED ){
			AssetsGame.reload( glGame );
			GameScreen.firstTimeCreateGame = false;
		}
		firstTimeCreateTitle = false;
	}
	
	@Override
	public int getState() {
		return state;
	}
}
