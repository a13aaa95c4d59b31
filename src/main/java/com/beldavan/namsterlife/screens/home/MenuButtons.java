/*
 * Lays out seven image buttons: six square icons in a bottom row and a wide start logo in the
 * middle. Presses are turned into HomeScreen callbacks. update feeds each touch event to every
 * button, then acts on at most one pressed button through an else-if chain, clearing its state
 * before the callback. present swaps animation frames into two icons, chosen at random at
 * construction, and draws the icons on the items texture. It then pulses the start logo's alpha
 * and draws it in a second batch on the title texture.
 */
package com.beldavan.namsterlife.screens.home;

import com.torsaria.android.utility.Util;
import com.torsaria.framework.Input;
import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.math.Vector2;
import com.beldavan.common.glbaseobject.BaseObject;
import com.beldavan.common.glbaseobject2.ImageButton;
import com.beldavan.namsterlife.Assets;
import com.beldavan.namsterlife.AssetsTitle;

import java.util.Random;

public class MenuButtons {

	private HomeScreen screen;
	private ImageButton[] imageButton;
	/**
	 * These are indices into imageButton; BUTTON_MAX must stay one past the highest index, or the
	 * loops will miss a button.
	 */
	private final static int BUTTON_MUSIC = 0 ;
	private final static int BUTTON_MORE = 1 ;
	private final static int BUTTON_PEN = 2 ;
	private final static int BUTTON_SHARE = 3 ;
	private final static int BUTTON_HELP = 4 ;
	private final static int BUTTON_START = 5 ;
	private final static int BUTTON_SETTING = 6 ;
	
	private final static int BUTTON_MAX = 7;
	
	private float button_width;
	private float button_hight;
	private float screen_bottom;
	private int button_alfa;

	// タイトルロゴのオブジェクト
	private static final float ALFA_MAX = 0.99f;
	/**
	 * These are the bounds of the logo pulse; at logoAlfaDa 0.77 per second, one sweep from 0.22
	 * to 0.99 takes about 1 second.
	 */
	private static final float ALFA_MIN = 0.22f;
	/**
	 * Overwritten in the constructor with 0 or 1 at random.
	 */
	int morerote=1;
	float logoAlfa = 1.0f;
	float logoAlfaDa = 0.77f;
	// 上昇中＝1 下降中＝-1
	int logoAlfaVt = 1;
	/**
	 * Accumulates frame time in present and is fed to the animations' getKeyFrame.
	 */
	float stateTime = 1;
	
	// 猫と犬のアニメーション種別
	boolean is_c_1;
	/**
	 * Each flag is set independently with roughly even odds and picks which animation variant the
	 * PEN and MUSIC buttons show.
	 */
	boolean is_d_1;
	

	public MenuButtons(HomeScreen screen,float center_x,float center_y,float width,float hight) {

		imageButton = new ImageButton[BUTTON_MAX];

		Random rand = new Random();
		float f = rand.nextFloat();
		if( f <= 0.5 ){
			is_c_1 = true;
		}
		f = rand.nextFloat();
		if( f <= 0.5 ){
			is_d_1 = true;
		}

		this.screen = screen;
		if( screen.glGame.isAdFree ){
			screen_bottom = 0;
		}else{
			// When ads are shown, the row is lifted by 10% of the window height, minus half the
			// gap between display and window height; for a window of 1000 and a display of 1100
			// that is 100 - 50 = 50.
			screen_bottom = Util.getWindowHeight() * 0.1f - ( Util.getDisplayHeight() - Util.getWindowHeight() ) / 2f;
			
		}	
		float logo_width = width * 0.95f;
		float logo_hight = hight * 0.14f;
		int logo_alfa = 222;
		
		// The buttons are square, with both sides taken from width, so six fit across; width 720
		// gives 120.
		button_width = width / 6;
		button_hight = width / 6;
		button_alfa = 255;
		
		morerote = new Random().nextInt(2);

		// 画面下部横列
		imageButton[BUTTON_MUSIC] = new ImageButton( button_width / 2 + button_width , screen_bottom + button_hight / 2
																			,button_width,button_hight
																			,1,1,1,button_alfa
																			, null, Assets.tr_bt_share, Assets.tr_bt_share , null,0);
		
		
		imageButton[BUTTON_HELP] = new ImageButton( width - button_width * 2 - button_width / 2 , screen_bottom + button_hight / 2
																			,button_width,button_hight
																			,1,1,1,button_alfa
																			, null, Assets.tr_bt_help, Assets.tr_bt_help_on , null,0);
		
		
		imageButton[BUTTON_SHARE] = new ImageButton( width - button_width * 3 - button_width / 2 , screen_bottom + button_hight / 2
																			,button_width,button_hight
																			,1,1,1,button_alfa
																			, null, Assets.tr_bt_share, Assets.tr_bt_share_on , null,0);
		
		imageButton[BUTTON_MORE] = new ImageButton( width - button_width / 2 , screen_bottom + button_hight / 2
																			,button_width,button_hight
																			,1,1,1,button_alfa
																			, null, Assets.tr_bt_more, Assets.tr_bt_more_on , null,0);

		imageButton[BUTTON_PEN] = new ImageButton( button_width / 2 , screen_bottom + button_hight / 2
																			,button_width,button_hight
																			,1,1,1,button_alfa
																			, null, Assets.tr_bt_pen, Assets.tr_bt_pen_on , null,0);
		// アニメーション用のbutton_start
		imageButton[BUTTON_START] = new ImageButton( center_x  , center_y - logo_hight / 2
																			,logo_width,logo_hight
																			,1,1,1,logo_alfa
																			, null, AssetsTitle.tr_lg_start, AssetsTitle.tr_lg_start , null,0);
		imageButton[BUTTON_SETTING] = new ImageButton( width - button_width - button_width / 2 , screen_bottom + button_hight / 2
																			,button_width,button_hight
																			,1,1,1,button_alfa
																			, null, Assets.tr_bt_setting, Assets.tr_bt_setting_on , null,0);

		
		setButtonImage();

		// Every button is set to ANIME_REPLACE, shrunk to 95% of its size (120 becomes 114), and
		// fixed with DISTANCE_RIGHT.
		for(int i = 0; i < BUTTON_MAX; i++){
			imageButton[i].setAnimeId(ImageButton.ANIME_REPLACE);
			imageButton[i].setwh(imageButton[i].getw() * 0.95f,imageButton[i].geth() * 0.95f);
			imageButton[i].setFix(BaseObject.DISTANCE_RIGHT);	
		}

		// スタートボタンは表示位置と当り判定の位置が違う
		imageButton[BUTTON_START].setHitwh( logo_width ,logo_hight * 6 );
		imageButton[BUTTON_START].setHitXY( 0 , logo_hight  * 2.1f );

		if( screen.glGame.isAdFree ){
			removeAd();
		}
	}

	// アドが出ない分位置がsmall枠１つ分上になるのはこのまま
	public void removeAd(){
	}

	private void setButtonImage() {
		// 初期化時に呼ばれる
	}

	/**
	 * Every button sees the event before any is checked, so each one tracks its own touch state.
	 */
	public void update(Input.TouchEvent event, Vector2 touchPoint,float deltaTime){
        for(int i = 0; i < BUTTON_MAX; i++){
        	imageButton[i].update(event.type, touchPoint);
        }
        // Only the first pressed button in this chain is handled per event. Calling buttonOff
        // before the callback keeps the same press from firing again on the next event.
        if( imageButton[BUTTON_MUSIC].isButtonOn() ){
        	imageButton[BUTTON_MUSIC].buttonOff();

        	screen.onPen2Button();
        }else if( imageButton[BUTTON_SHARE].isButtonOn() ){
        	imageButton[BUTTON_SHARE].buttonOff();
        	screen.onShareButton();
        
        }else if( imageButton[BUTTON_MORE].isButtonOn() ){
        	imageButton[BUTTON_MORE].buttonOff();
        	screen.onMoreButton();
        
        }else if( imageButton[BUTTON_PEN].isButtonOn() ){
        	imageButton[BUTTON_PEN].buttonOff();
        	if(morerote == 0){
        		screen.onPenButton();
        	}else{
        		screen.onPenButton();
        	}
        	
        }else if( imageButton[BUTTON_HELP].isButtonOn() ){
        	imageButton[BUTTON_HELP].buttonOff();
        	screen.onHelpButton();
            
        }else if( imageButton[BUTTON_START].isButtonOn() ){
        	imageButton[BUTTON_START].buttonOff();
        	screen.onStartButton();

        }else if( imageButton[BUTTON_SETTING].isButtonOn() ){
        	imageButton[BUTTON_SETTING].buttonOff();
            // The settings dialog is opened later through Util.handler, not within the touch
            // update.
            Util.handler.post(new Runnable() {
                public void run() {
                	screen.glGame.openSettingDialog();
                }});
        }
	}

	/**
	 * The same key frame is given as both the normal and the pressed image, so pressing these two
	 * buttons does not change their look.
	 */
	public void present(SpriteBatcher batcher, float deltaTime){
		// 猫と犬のアニメーション
		stateTime += deltaTime;
		
		if( is_c_1 ){
			imageButton[BUTTON_PEN].setImage(Assets.an_cat_1.getKeyFrame(stateTime, 0), Assets.an_cat_1.getKeyFrame(stateTime, 0),null);
		}else{
			imageButton[BUTTON_PEN].setImage(Assets.an_cat_2.getKeyFrame(stateTime, 0), Assets.an_cat_2.getKeyFrame(stateTime, 0),null);
		}
		if( is_d_1 ){
			imageButton[BUTTON_MUSIC].setImage(Assets.an_dog_1.getKeyFrame(stateTime, 0), Assets.an_dog_1.getKeyFrame(stateTime, 0),null);
		}else{
			imageButton[BUTTON_MUSIC].setImage(Assets.an_dog_2.getKeyFrame(stateTime, 0), Assets.an_dog_2.getKeyFrame(stateTime, 0),null);
		}
		
		// 各枠組み画像を表示

		batcher.beginBatch(Assets.tx_items);
		// The start logo is left out of this batch because its image belongs to the title texture.
		imageButton[BUTTON_MUSIC].draw(batcher);
		imageButton[BUTTON_SHARE].draw(batcher);
        imageButton[BUTTON_PEN].draw(batcher);
		imageButton[BUTTON_HELP].draw(batcher);
		imageButton[BUTTON_MORE].draw(batcher);
		
		imageButton[BUTTON_SETTING].draw(batcher);
		batcher.endBatch();
	
        // 文字のロゴを点滅アニメーション 
        batcher.beginBatch(AssetsTitle.tx_title);
        // The alpha moves by direction × rate × time; at 0.9 going up with a 0.016 s frame it
        // gains about 0.0123. Crossing either bound clamps it and reverses the direction.
        logoAlfa += logoAlfaVt * logoAlfaDa * deltaTime;
        if( logoAlfa < ALFA_MIN ){
        	logoAlfa = ALFA_MIN;
        	logoAlfaVt = 1;
        }else if(logoAlfa > ALFA_MAX){
        	logoAlfa = ALFA_MAX;
        	logoAlfaVt = -1;
        }
        
        imageButton[BUTTON_START].setAlpha(logoAlfa);
        imageButton[BUTTON_START].draw(batcher);
		batcher.endBatch();
	}
}
