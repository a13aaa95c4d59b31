/*
 * Shows a single home button near the top-left on screens with no other menu actions. update feeds
 * each touch to it and, on a press, clears it and calls GameScreen's back-home handler. present
 * draws it.
 */
package com.beldavan.namsterlife.screens.game;

import com.torsaria.android.utility.Util;
import com.torsaria.framework.Input;
import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.math.Vector2;
import com.beldavan.common.glbaseobject.BaseObject;
import com.beldavan.common.glbaseobject2.ImageButton;
import com.beldavan.namsterlife.Assets;

public class MenuButtonsOther {
	private static final int BUTTON_MAX = 1;

	private static final int BUTTON_HOME = 0;


	private ImageButton[] imageButton = new ImageButton[BUTTON_MAX];

	private float screen_top;
	private float screen_bottom;

	private GameScreen screen;
	
	private float button_width;
	private float button_hight;
	private int button_alfa;

	public MenuButtonsOther(GameScreen screen, float x, float y, float w, float h){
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
		
		// For w = 600 the 100-wide button is centred at x = 50, one and a half heights below
		// screen_top.
		imageButton[BUTTON_HOME] = new ImageButton(button_width / 2, screen_top - (button_hight + (button_hight / 2)), button_width, button_hight, 1, 1, 1, button_alfa, null, Assets.tr_bt_home, Assets.tr_bt_home, null, 0);

		for(int i = 0; i < imageButton.length; i++){
			imageButton[i].setAnimeId(ImageButton.ANIME_REPLACE);
			imageButton[i].setwh(imageButton[i].getw() * 0.95f, imageButton[i].geth() * 0.95f);
			imageButton[i].setFix(BaseObject.DISTANCE_RIGHT);
		}
	}

	/**
	 * Since home is the only button, this moves it from the top-left down to y = button_hight / 2.
	 */
	public void removeAd(){
		screen_bottom = 0;
		
		for(int i = 0; i < imageButton.length; i++){
			imageButton[i].sety(screen_bottom + button_hight / 2);
		}
	}

	/**
	 * Always returns true, whether or not the home button was pressed.
	 */
	public boolean update(Input.TouchEvent event, Vector2 touchPoint) {
		boolean status = true;

		for(int i = 0; i < imageButton.length; i++){
			imageButton[i].update(event.type, touchPoint);
		}


		if(imageButton[BUTTON_HOME].isButtonOn()){
			imageButton[BUTTON_HOME].buttonOff();
			screen.onBackHomeButton();
		}
		return status;
	}
	

	public void present(SpriteBatcher batcher) {
		imageButton[BUTTON_HOME].draw(batcher);

	}
	
}
