/*
 * Lays out and runs the main game screen's touch menu of seven image buttons: a bottom-right row
 * (shop, line, mode), a left column hanging from the top (cage, minigame, and social only when the
 * cage id is 1), and a small flip button. Each touch event goes to update, which feeds it to every
 * button and passes at most one press on to the matching GameScreen handler. After a press,
 * setButtonImage reads Player.mode to pick the mode icon and, in modes 0, 2 and 3, hide the flip
 * button. present draws the buttons each frame, plus a one-hour minigame countdown read from
 * shared preferences.
 */
package com.beldavan.namsterlife.screens.game;

import android.content.Context;

import com.torsaria.android.utility.Util;
import com.torsaria.android.utility.UtilRec;
import com.torsaria.framework.Input;
import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.gl.TextureRegion;
import com.torsaria.framework.math.Vector2;
import com.torsaria.framework.impl.GLGame;
import com.beldavan.common.glbaseobject.BaseObject;
import com.beldavan.common.glbaseobject2.ImageButton;
import com.beldavan.namsterlife.Assets;

public class MenuButtons {
	/**
	 * Array length; indices 0 to 6 below each own one slot, and the constructor fills all seven
	 * before its loop dereferences them.
	 */
	private static final int BUTTON_MAX = 7;

	private static final int BUTTON_SHOP = 0;

	private static final int BUTTON_LINE = 1;

	private static final int BUTTON_MODE = 2;
	
	private static final int BUTTON_CAGE = 3;
	
	private static final int BUTTON_SOCIAL = 4;
	
	private static final int BUTTON_MINIGAME = 5;

	private static final int BUTTON_FLIP_HORIZONTAL = 6;


	private ImageButton[] imageButton = new ImageButton[BUTTON_MAX];

	/**
	 * Vertical bounds for placement: screen_top anchors the left column and screen_bottom the
	 * bottom row; both are offset by half the gap between display and window height.
	 */
	private float screen_top;
	private float screen_bottom;


	private GameScreen screen;
	
	private float button_width;
	private float button_hight;
	private int button_alfa;
	
	private int currentCageId;


	public MenuButtons(GameScreen screen, float x, float y, float w, float h, int currentCageId){
		this.screen = screen;

		// Example: display height 1000 and window height 900 give a gap of 100, so top = 1000 - 50
		// = 950 and, with ads, bottom = 100 - 50 = 50.
		screen_top = Util.getDisplayHeight() - (Util.getDisplayHeight() - Util.getWindowHeight()) / 2.0f;
		// Without the ad-free flag the bottom row is lifted by 10% of the display height to leave
		// room for an ad strip.
		if(screen.glGame.isAdFree){
			screen_bottom = 0;
		}else{
			screen_bottom = Util.getDisplayHeight() * 0.1f - (Util.getDisplayHeight() - Util.getWindowHeight()) / 2.0f;
		}

		// Buttons are square and sized from width only; for w = 600 each is 100 by 100 before the
		// 95% shrink below.
		button_width = w / 6;
		button_hight = w / 6;

		button_alfa = 255;
		
		this.currentCageId = currentCageId;

		// With w = 600 and a 100 button, the bottom row centres sit at x = 550 (shop), 450 (mode)
		// and 350 (line), all at y = bottom + 50.
		imageButton[BUTTON_SHOP] = new ImageButton(w - button_width / 2, screen_bottom + button_hight / 2, button_width * 1, button_hight, 1, 1, 1, button_alfa, null, Assets.tr_bt_shop, Assets.tr_bt_shop_on, null, 0);
		imageButton[BUTTON_LINE] = new ImageButton(w - button_width * 2 - button_width / 2, screen_bottom + button_hight / 2, button_width, button_hight, 1, 1, 1, button_alfa, null, Assets.tr_bt_detail, Assets.tr_bt_detail_on, null, 0);
		imageButton[BUTTON_MODE] = new ImageButton(w - button_width * 1 - button_width / 2, screen_bottom + button_hight / 2, button_width, button_hight, 1, 1, 1, button_alfa, null, Assets.tr_bt_esa, Assets.tr_bt_esa, null, 0);
		// The flip button starts at half size, directly above the shop button one button height
		// higher.
		imageButton[BUTTON_FLIP_HORIZONTAL] = new ImageButton(w - button_width / 2, screen_bottom + button_hight / 2 + button_hight, button_width / 2, button_hight / 2, 1, 1, 1, button_alfa, null, Assets.tr_bt_flip_horizontal, Assets.tr_bt_flip_horizontal, null, 0);
		
		// Cage id 1 stacks three buttons down from the top (social, minigame, cage at 0.5, 1.5 and
		// 2.5 heights below top - 0.7 h); otherwise only minigame and cage, one slot higher each.
		if(currentCageId == 1){
			imageButton[BUTTON_CAGE] = new ImageButton(button_width / 2, screen_top - button_hight * 0.7f - ((button_hight * 2) + (button_hight / 2)), button_width, button_hight, 1, 1, 1, button_alfa, null, Assets.tr_bt_cage, Assets.tr_bt_cage_on, null, 0);
			imageButton[BUTTON_MINIGAME] = new ImageButton(button_width / 2, screen_top - button_hight * 0.7f - ((button_hight * 1) + (button_hight / 2)), button_width, button_hight, 1, 1, 1, button_alfa, null, Assets.tr_bt_minigame, Assets.tr_bt_minigame, null, 0);
			imageButton[BUTTON_SOCIAL] = new ImageButton(button_width / 2, screen_top - button_hight * 0.7f - ((button_hight * 0) + (button_hight / 2)), button_width, button_hight, 1, 1, 1, button_alfa, null, Assets.tr_bt_social, Assets.tr_bt_social, null, 0);
		}else{
			imageButton[BUTTON_CAGE] = new ImageButton(button_width / 2, screen_top - button_hight * 0.7f - ((button_hight * 1) + (button_hight / 2)), button_width, button_hight, 1, 1, 1, button_alfa, null, Assets.tr_bt_cage, Assets.tr_bt_cage_on, null, 0);
			imageButton[BUTTON_MINIGAME] = new ImageButton(button_width / 2, screen_top - button_hight * 0.7f - ((button_hight * 0) + (button_hight / 2)), button_width, button_hight, 1, 1, 1, button_alfa, null, Assets.tr_bt_minigame, Assets.tr_bt_minigame, null, 0);
			// Social still gets an object, with zero size and alpha 0, so the loops and the chain
			// in update can index every slot without null checks.
			imageButton[BUTTON_SOCIAL] = new ImageButton(0, 0, 0, 0, 1, 1, 1, 0, null, Assets.tr_bt_social, Assets.tr_bt_social, null, 0);
			imageButton[BUTTON_SOCIAL].setLock(true);
			imageButton[BUTTON_SOCIAL].setVisible(false);
		}


		// Runs before the shrink loop, so the mode icon already matches Player.mode when the
		// buttons first appear.
		setButtonImage();
		
		for(int i = 0; i < imageButton.length; i++){
			imageButton[i].setAnimeId(ImageButton.ANIME_REPLACE);
			// Shrinks each button to 95% of its slot, for example 100 to 95, leaving a small gap
			// between neighbours.
			imageButton[i].setwh(imageButton[i].getw() * 0.95f, imageButton[i].geth() * 0.95f);
			imageButton[i].setFix(BaseObject.DISTANCE_RIGHT);
		}
		
		
		// setButtonImage leaves the flip button alone in mode 1, so it is hidden here explicitly
		// until setFlipHorizontalVisible(true) shows it.
		imageButton[BUTTON_FLIP_HORIZONTAL].setLock(true);
		imageButton[BUTTON_FLIP_HORIZONTAL].setVisible(false);

	}

	/**
	 * Drops the ad margin and moves every button except the three top-anchored left-column ones,
	 * the flip button included, to y = button_hight / 2.
	 */
	public void removeAd(){
		screen_bottom = 0;
		
		for(int i = 0; i < imageButton.length; i++){
			if(i != BUTTON_CAGE && i != BUTTON_SOCIAL && i != BUTTON_MINIGAME){
			imageButton[i].sety(screen_bottom + button_hight / 2);
			}
		}
	}

	/**
	 * Every button sees the event first; the chain then handles only the first pressed button in
	 * index order (shop, line, mode, cage, social, minigame, flip) and clears it with buttonOff.
	 * Returns false only when no button was pressed.
	 */
	public boolean update(Input.TouchEvent event, Vector2 touchPoint) {
		boolean status = true;

		for(int i = 0; i < imageButton.length; i++){
			imageButton[i].update(event.type, touchPoint);
		}


		if(imageButton[BUTTON_SHOP].isButtonOn()){
			imageButton[BUTTON_SHOP].buttonOff();
			screen.onShopButton();
			setButtonImage();
		}else{
			if(imageButton[BUTTON_LINE].isButtonOn()){
				imageButton[BUTTON_LINE].buttonOff();
				screen.onLineButton();
				setButtonImage();
			}else{
				if(imageButton[BUTTON_MODE].isButtonOn()){
					imageButton[BUTTON_MODE].buttonOff();
					screen.onModeButton();
					setButtonImage();
				}else{
					if(imageButton[BUTTON_CAGE].isButtonOn()){
						imageButton[BUTTON_CAGE].buttonOff();
						screen.onCageButton();
						setButtonImage();
					}else{
						if(imageButton[BUTTON_SOCIAL].isButtonOn()){
							imageButton[BUTTON_SOCIAL].buttonOff();
							screen.onSocialButton();
							setButtonImage();
						}else{
							if(imageButton[BUTTON_MINIGAME].isButtonOn()){
								imageButton[BUTTON_MINIGAME].buttonOff();
								screen.onMinigameButton();
								setButtonImage();
							}else{
								// Unlike the other branches this one skips setButtonImage, so a
								// flip press leaves the mode icon and flip visibility unchanged.
								if(imageButton[BUTTON_FLIP_HORIZONTAL].isButtonOn()){
									imageButton[BUTTON_FLIP_HORIZONTAL].buttonOff();
									screen.onFlipHorizontalButton();
								}else{
									status = false;
								}
							}
						}
					}
				}
			}
		}
		return status;
	}
	
	/**
	 * Mode 1 only swaps the icon; modes 0, 2 and 3 also lock and hide the flip button. Any other
	 * mode value changes nothing.
	 */
	private void setButtonImage(){
		switch(Player.mode){
		case 0:
			imageButton[BUTTON_MODE].setImage(Assets.tr_bt_esa, Assets.tr_bt_esa, null);
			imageButton[BUTTON_FLIP_HORIZONTAL].setLock(true);
			imageButton[BUTTON_FLIP_HORIZONTAL].setVisible(false);
			break;
		case 1:
			imageButton[BUTTON_MODE].setImage(Assets.tr_bt_move, Assets.tr_bt_move, null);
			break;
		case 2:
			imageButton[BUTTON_MODE].setImage(Assets.tr_bt_detail, Assets.tr_bt_detail, null);
			imageButton[BUTTON_FLIP_HORIZONTAL].setLock(true);
			imageButton[BUTTON_FLIP_HORIZONTAL].setVisible(false);
			break;
		case 3:
			imageButton[BUTTON_MODE].setImage(Assets.tr_bt_clean, Assets.tr_bt_clean, null);
			imageButton[BUTTON_FLIP_HORIZONTAL].setLock(true);
			imageButton[BUTTON_FLIP_HORIZONTAL].setVisible(false);
			break;
		}
	}


	/**
	 * The minigame button is drawn before the countdown digits so they overlay it; social is drawn
	 * last, on top of everything.
	 */
	public void present(SpriteBatcher batcher) {
		imageButton[BUTTON_SHOP].draw(batcher);
		imageButton[BUTTON_LINE].draw(batcher);
		imageButton[BUTTON_MODE].draw(batcher);
		imageButton[BUTTON_CAGE].draw(batcher);
		imageButton[BUTTON_MINIGAME].draw(batcher);
		imageButton[BUTTON_FLIP_HORIZONTAL].draw(batcher);
		
		long currentTime = System.currentTimeMillis();
		// The same constant names both the preference file and the key. It is read every frame,
		// and a missing value defaults to 0, which makes the elapsed time huge so no countdown
		// shows.
		long getMiniGameTime = screen.glGame.getSharedPreferences(GLGame.KEY_LAST_MINIGAME, Context.MODE_PRIVATE).getLong(GLGame.KEY_LAST_MINIGAME, 0);
		
		//残り時間を表示
		if(currentTime - getMiniGameTime < 3600000f){
			// Example: last play 1,000,000 ms ago leaves 3,600,000 - 1,000,000 = 2,600,000 ms,
			// which is passed on. The result must hold digits at positions 0, 1, 3 and 4 or
			// parseInt throws; position 2 is not read.
			String strNum = UtilRec.getMsBySecond((int)(3600000f - (currentTime - getMiniGameTime)));
			float time_font_size = 0.2f;
			// Five glyphs, each 0.2 button widths square, run left to right at 0.1, 0.3, 0.5, 0.7
			// and 0.9 widths from the minigame image x, raised 0.2 widths.
			batcher.drawSprite(imageButton[BUTTON_MINIGAME].getImagex() + button_width * (0.1f) , imageButton[BUTTON_MINIGAME].getImagey() + button_width * (time_font_size), button_width * time_font_size, button_width * time_font_size, 1, 1, 1, 1, getNumRegion(
					Integer.parseInt(String.valueOf(strNum.charAt(0)) )
					), 0);
			batcher.drawSprite(imageButton[BUTTON_MINIGAME].getImagex() + button_width * (0.3f) , imageButton[BUTTON_MINIGAME].getImagey() + button_width * (time_font_size), button_width * time_font_size, button_width * time_font_size, 1, 1, 1, 1, getNumRegion(
					Integer.parseInt(String.valueOf(strNum.charAt(1)) )
					), 0);
			// The middle glyph is fixed as getNumRegion(11) rather than taken from the string.
			batcher.drawSprite(imageButton[BUTTON_MINIGAME].getImagex() + button_width * (0.5f) , imageButton[BUTTON_MINIGAME].getImagey() + button_width * (time_font_size), button_width * (time_font_size), button_width * time_font_size, 1, 1, 1, 1, getNumRegion(11), 0);
			batcher.drawSprite(imageButton[BUTTON_MINIGAME].getImagex() + button_width * (0.7f) , imageButton[BUTTON_MINIGAME].getImagey() + button_width * (time_font_size), button_width * time_font_size, button_width * time_font_size, 1, 1, 1, 1, getNumRegion(
					Integer.parseInt(String.valueOf(strNum.charAt(3)) )
					), 0);
			batcher.drawSprite(imageButton[BUTTON_MINIGAME].getImagex() + button_width * (0.9f) , imageButton[BUTTON_MINIGAME].getImagey() + button_width * (time_font_size), button_width * time_font_size, button_width * time_font_size, 1, 1, 1, 1, getNumRegion(
					Integer.parseInt(String.valueOf(strNum.charAt(4)) )
					), 0);
		}
		
		imageButton[BUTTON_SOCIAL].draw(batcher);

	}
	
	/**
	 * Maps 0 to 9 to digit regions and 10 to 14 to symbol regions; any other value falls back to
	 * the same region as 13.
	 */
	private TextureRegion getNumRegion(int num){
		TextureRegion tr;
		
		switch(num){
        case 0:  tr = Assets.tr_sym_0;    break;
        case 1:  tr = Assets.tr_sym_1;    break;
        case 2:  tr = Assets.tr_sym_2;    break;
        case 3:  tr = Assets.tr_sym_3;    break;
        case 4:  tr = Assets.tr_sym_4;    break;
        case 5:  tr = Assets.tr_sym_5;    break;
        case 6:  tr = Assets.tr_sym_6;    break;
        case 7:  tr = Assets.tr_sym_7;    break;
        case 8:  tr = Assets.tr_sym_8;    break;
        case 9:  tr = Assets.tr_sym_9;    break;
        case 10:  tr = Assets.tr_sym_mul;    break;
        case 11:  tr = Assets.tr_sym_pil;    break;
        case 12:  tr = Assets.tr_sym_add;    break;
        case 13:  tr = Assets.tr_sym_sub;    break;
        case 14:  tr = Assets.tr_sym_sla;    break;
			default: tr = Assets.tr_sym_sub;    break;
		}
		return tr;
	}
	
	/**
	 * Clamps the centre so the button stays inside the screen horizontally and below screenHeight
	 * * 0.8 + h vertically.
	 */
	public void setFlipHorizontalButton(float x, float y, float h){
		// With a 100 button, x = 10 gives 10 - 25 < 0, so x becomes 25; x past screenWidth - 25 is
		// pulled back to it.
		if(x - button_width / 4 < 0){
			x = button_width / 4;
		}else
		if(screen.screenWidth < x + button_width / 4 ){
			x = screen.screenWidth - button_width / 4;
		}
		if(y - button_hight / 4 < 0){
			// A low y is raised to a full button height, not to the quarter height tested; y = 10
			// gives 10 - 25 < 0, so y becomes 100.
			y = button_hight;
		}else
		if(screen.screenHeight * 0.8f + h < y){
			y = screen.screenHeight * 0.8f + h;
		}
		
		imageButton[BUTTON_FLIP_HORIZONTAL].setxy(x, y);
	}
	
	/**
	 * Lock and visibility always change together. Showing lasts only until the next press handled
	 * with setButtonImage in mode 0, 2 or 3.
	 */
	public void setFlipHorizontalVisible(boolean b){
		if(b){
			imageButton[BUTTON_FLIP_HORIZONTAL].setLock(false);
			imageButton[BUTTON_FLIP_HORIZONTAL].setVisible(true);
		}else{
			imageButton[BUTTON_FLIP_HORIZONTAL].setLock(true);
			imageButton[BUTTON_FLIP_HORIZONTAL].setVisible(false);
		}
	}
}
