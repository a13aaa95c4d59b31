/*
 * Builds a two-button menu: a home button hung from the top-left and a mode button at the bottom
 * right. update feeds each touch to both buttons and forwards a press to GameScreen's back-home or
 * mode handler. setButtonImage picks the mode icon from Player.mode, and present draws both
 * buttons.
 */
package com.beldavan.namsterlife.screens.game;

import com.torsaria.android.utility.Util;
import com.torsaria.framework.Input;
import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.math.Vector2;
import com.beldavan.common.glbaseobject.BaseObject;
import com.beldavan.common.glbaseobject2.ImageButton;
import com.beldavan.namsterlife.Assets;

public class MenuButtons2 {
	private static final int BUTTON_MAX = 2;

	private static final int BUTTON_HOME = 0;

	private static final int BUTTON_MODE = 1;


	private ImageButton[] imageButton = new ImageButton[BUTTON_MAX];

	private float screen_top;
	private float screen_bottom;

	private GameScreen screen;
	
	private float button_width;
	private float button_hight;
	private int button_alfa;

	public MenuButtons2(GameScreen screen, float x, float y, float w, float h){
		this.screen = screen;

		screen_top = Util.getDisplayHeight() - (Util.getDisplayHeight() - Util.getWindowHeight()) / 2.0f;
		if(screen.glGame.isAdFree){
			screen_bottom = 0;
		}else{
			screen_bottom = Util.getDisplayHeight() * 0.1f - (Util.getDisplayHeight() - Util.getWindowHeight()) / 2.0f;
		}

		button_width = w / 6;
		button_hight = w / 6;

		button_alfa = 255;
		
		// For w = 600 and a 100 button, home sits at x = 50, 150 below screen_top, and mode at x =
		// 450, y = screen_bottom + 50.
		imageButton[BUTTON_HOME] = new ImageButton(button_width / 2, screen_top - (button_hight + (button_hight / 2)), button_width, button_hight, 1, 1, 1, button_alfa, null, Assets.tr_bt_home, Assets.tr_bt_home, null, 0);
		imageButton[BUTTON_MODE] = new ImageButton(w - button_width * 1 - button_width / 2, screen_bottom + button_hight / 2, button_width, button_hight, 1, 1, 1, button_alfa, null, Assets.tr_bt_esa, Assets.tr_bt_esa, null, 0);

		for(int i = 0; i < imageButton.length; i++){
			imageButton[i].setAnimeId(ImageButton.ANIME_REPLACE);
			imageButton[i].setwh(imageButton[i].getw() * 0.95f, imageButton[i].geth() * 0.95f);
			imageButton[i].setFix(BaseObject.DISTANCE_RIGHT);
		}
		// Runs after the shrink loop; it changes only the image, so the 95% size stays.
		setButtonImage();
	}

	/**
	 * The mode button gets the bottom row y; the home button hangs from the top left corner and
	 * stays.
	 */
	public void removeAd(){
		screen_bottom = 0;
		
		for(int i = 0; i < imageButton.length; i++){
			if(i != BUTTON_HOME){
			imageButton[i].sety(screen_bottom + button_hight / 2);
			}
		}
	}

	/**
	 * Home is checked first, so a press on both handles only home. Returns true for a home press
	 * or no press, and false only when the mode button was handled.
	 */
	public boolean update(Input.TouchEvent event, Vector2 touchPoint) {
		boolean status = true;

		for(int i = 0; i < imageButton.length; i++){
			imageButton[i].update(event.type, touchPoint);
		}


		if(imageButton[BUTTON_HOME].isButtonOn()){
			imageButton[BUTTON_HOME].buttonOff();
			screen.onBackHomeButton();
		}else{
			if(imageButton[BUTTON_MODE].isButtonOn()){
				imageButton[BUTTON_MODE].buttonOff();
				screen.onModeButton();
				status = false;
				setButtonImage();
			}
		}
		return status;
	}
	
	/**
	 * Mode values other than 0 to 3 leave the current icon in place.
	 */
	private void setButtonImage(){
		switch(Player.mode){
		case 0:
			imageButton[BUTTON_MODE].setImage(Assets.tr_bt_esa, Assets.tr_bt_esa, null);
			break;
		case 1:
			imageButton[BUTTON_MODE].setImage(Assets.tr_bt_move, Assets.tr_bt_move, null);
			break;
		case 2:
			imageButton[BUTTON_MODE].setImage(Assets.tr_bt_detail, Assets.tr_bt_detail, null);
			break;
		case 3:
			imageButton[BUTTON_MODE].setImage(Assets.tr_bt_clean, Assets.tr_bt_clean, null);
			break;
		}
	}


	public void present(SpriteBatcher batcher) {
		imageButton[BUTTON_HOME].draw(batcher);
		imageButton[BUTTON_MODE].draw(batcher);

	}
	
}
