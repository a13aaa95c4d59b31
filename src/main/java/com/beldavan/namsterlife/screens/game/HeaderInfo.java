/*
 * Draws the game screen's top status bar: three panels along the top edge for level and
 * experience, coin and cash, with digit sprites laid over them from the current user's data. The
 * constructor sizes every panel and digit from the window dimensions. update passes touch events
 * to the panels and requests a shop dialog when the coin or cash panel fires. present draws the
 * panels, then the numbers, then the level badge in one batch. Digit sizes and the badge geometry
 * are fields rewritten during each present, so the badge is drawn only after dispLevel or
 * dispOther has run checkLvDigit.
 */
package com.beldavan.namsterlife.screens.game;

import com.torsaria.android.utility.Util;
import com.torsaria.framework.Input;
import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.gl.Texture;
import com.torsaria.framework.gl.TextureRegion;
import com.torsaria.framework.math.Vector2;
import com.beldavan.common.glbaseobject.BaseObject;
import com.beldavan.common.glbaseobject2.ImageBoard;
import com.beldavan.common.glbaseobject2.ImageButton;
import com.beldavan.namsterlife.Assets;

public class HeaderInfo{
	private Texture texture;

	private static final int BUTTON_MAX = 3;
	private static final int BUTTON_LV = 0;
	private static final int BUTTON_MONEY = 1;
	private static final int BUTTON_NUTS = 2;
	private GameScreen screen;

	private ImageButton[] imageButton;
	private float screen_top;
	private float image_width;
	private float image_height;
	private float image_nuts_width;
	private float image_pos_y;
	
	private float number_width;
	private float number_height;

	/**
	 * The exp and level digit sizes start at two-thirds scale, but dispLevel and checkLvDigit
	 * overwrite them on every present.
	 */
	private float number_exp_width;
	private float number_exp_height;
	private float number_level_width;
	private float number_level_height;

	private ImageBoard imageLv;

	public HeaderInfo(GameScreen screen) {
		texture = null;
		imageButton = new ImageButton[BUTTON_MAX]; 
		
		this.screen = screen;

		 screen_top = Util.getWindowHeight();
		 
		 // Panel width is the window width divided by 2.948, so the two full panels plus the nuts
		 // panel (0.64615 of a full one) span 2.64615 widths, about 90% of the window; the height
		 // is 0.20769 of the width.
		 image_width = Util.getWindowWidth() / 2.948f;
		 image_height = image_width * 0.20769f;
		 image_nuts_width = image_width * 0.64615f;
		 // Each centre is half a panel height below the top, so the panels sit flush with the top
		 // edge.
		 image_pos_y = screen_top - image_height / 2;
	
		 // A digit cell is 8% of the panel width and 60% of the panel height; every other digit
		 // size is derived from it.
		 number_width = image_width * 0.08f;
		 number_height = image_height * 0.60f;

		 number_exp_width = number_width / 1.5f;
		 number_exp_height = number_height / 1.5f;
		 number_level_width = number_width / 1.5f;
		 number_level_height = number_height / 1.5f;
	
		texture = Assets.tx_items;
		
		// The level badge starts with zero size at x 0; checkLvDigit gives it a real size and
		// position before each draw.
		imageLv = new ImageBoard(0, image_pos_y, 0, 0, 1f, 1f, 1f, 1f, null,Assets.tr_hd_lv_dot,0); 
			
		// Each x is a centre, with the panels laid side by side from the left edge: level at 0.5
		// widths, money at 1.5 widths, and nuts at 2 widths plus half its own width.
		imageButton[BUTTON_LV] = new ImageButton(image_width /2, image_pos_y,  image_width, image_height, 1f, 1f, 1f, 1f, null 
				,Assets.tr_hd_lv,Assets.tr_hd_lv,null,0);
		
		imageButton[BUTTON_MONEY] = new ImageButton(image_width + image_width /2, image_pos_y,  image_width, image_height, 1f, 1f, 1f, 1f, null 
	    		,Assets.tr_hd_money,Assets.tr_hd_money,null,0);
  
		imageButton[BUTTON_NUTS] = new ImageButton(image_width + image_width + image_nuts_width / 2, image_pos_y,  image_nuts_width, image_height, 1f, 1f, 1f, 1f, null 
					,Assets.tr_hd_nuts,Assets.tr_hd_nuts,null,0);

		for(int i = 0; i < BUTTON_MAX; i++){
			imageButton[i].setAnimeId(ImageButton.ANIME_REPLACE);
			// Each panel is shrunk to 96% of the size used for spacing, so the drawn panels are
			// slightly smaller than their slots.
			imageButton[i].setwh(imageButton[i].getw()*0.96f, imageButton[i].geth()*0.96f);
			imageButton[i].setFix(BaseObject.DISTANCE_RIGHT);
		}
		
		// The badge height matches the shrunk level panel; checkLvDigit replaces this width on the
		// first present.
		imageLv.setwh(imageButton[BUTTON_LV].getw()*0.15f,imageButton[BUTTON_LV].geth()*0.96f);
	
	}
	
	/**
	 * Returns true only when this event requested a shop dialog; a press on the level panel still
	 * reaches its button but returns false. Money is checked before cash, so if both are on in the
	 * same call, only the money dialog is posted and the cash button stays on until the next
	 * update.
	 */
	public boolean update(Input.TouchEvent event, Vector2 touchPoint){

		boolean status = true;
		for(int i = 0; i < BUTTON_MAX; i++){
			imageButton[i].update(event.type,touchPoint);
		}

		if(imageButton[BUTTON_MONEY].isButtonOn()){
			// The button is switched off first so the same press does not post the dialog again on
			// later updates; the dialog call is deferred through Util.handler rather than run
			// inside this touch pass.
			imageButton[BUTTON_MONEY].buttonOff();
			Util.handler.post(new Runnable(){
				@Override
				public void run() {
					screen.glGame.openShopDialog(10);
				}});
		}else if(imageButton[BUTTON_NUTS].isButtonOn()){
			imageButton[BUTTON_NUTS].buttonOff();
			Util.handler.post(new Runnable(){
				@Override
				public void run() {
					screen.glGame.openShopDialog(11);
				}});
		}else{
			status = false;
		}
		
		return status;
	}


	/**
	 * Panels, digits and the badge are all drawn in one batch bound to texture, so every region
	 * used here comes from that texture.
	 */
	public void present(SpriteBatcher spriteBatcher){
		spriteBatcher.beginBatch(texture);
		for(int i = 0; i < BUTTON_MAX; i++){
			imageButton[i].draw(spriteBatcher);
		}

		// The user's own figures are shown only when the cage mode is 0 and a current user exists;
		// otherwise dispOther shows fixed symbols and the owner's level.
		if(screen.GetCageMode() == 0 && screen.glGame.getCurrentUser() != null){
			dispLevel(spriteBatcher);
			dispNumber(spriteBatcher, imageButton[BUTTON_MONEY], screen.glGame.getCurrentUser().getUserCurrentCoin());
			dispNumber(spriteBatcher, imageButton[BUTTON_NUTS], screen.glGame.getCurrentUser().getUserCurrentCash());
		}else{	
			dispOther(spriteBatcher);
		}	
		
		// The badge is drawn last because dispLevel and dispOther call checkLvDigit, which resizes
		// and moves it for the current level's digit count.
		imageLv.draw(spriteBatcher);
		spriteBatcher.endBatch();
		
	}

	  
	  /**
	   * Draws number right-aligned in the panel, one digit per pass from the ones place leftwards,
	   * with j as the current power of ten. For 305, i=0 draws 5 at the right edge, i=1 draws 0
	   * one cell to the left, and i=2 draws 3.
	   */
	  private void dispNumber(SpriteBatcher spriteBatcher,ImageButton image,int number){
			int i = 0;
			int j = 1;
			int disp_number;
			int length;
			length = Integer.toString(number).length();		//桁数を調べる
			for(i = 0; i < length; i++){
		   		disp_number = number / j;
			   	disp_number = disp_number % 10;
			   	j = j * 10;
			   	spriteBatcher.drawSprite( image.getImagex() + image.getw() - number_width - (number_width * i) , image.gety(), number_width, number_height, 1f, 1f, 1f, 1f,getNumUpRegion(disp_number),image.getFlipHorizontal());
			}
	  }
	  
	  /**
	   * Draws the current experience, a slash and the next level's requirement right-aligned in
	   * the level panel, then the level number. Sprites are placed right to left, so the
	   * requirement comes first in index order. For exp 45 and next 120, indices 0–2 draw 0, 2, 1,
	   * index 3 draws the slash, and indices 4–5 draw 5, 4, which reads 45/120 on screen.
	   */
	  private void dispLevel(SpriteBatcher spriteBatcher){
		int i = 0;
		int j = 1;
		int disp_number;
		int length,length_exp, length_expend=0;
		int exp_expend = 0;
		int level = screen.glGame.getCurrentUser().getUserCurrentLevel();
		int exp = screen.glGame.getCurrentUser().getUserCurrentExperi();
		length = Integer.toString(level).length();		//桁数を調べる
		length_exp = Integer.toString(exp).length();
		boolean isLvMax = false;
		// With no next level, two placeholder sprites with codes 10 and 15 take the place of the
		// requirement.
		if(screen.glGame.getNextLevel()!=null){
			exp_expend = screen.glGame.getNextLevel().getExpValue();
			length_expend = Integer.toString(exp_expend).length();
		}else{
			length_expend = 2;
			isLvMax = true;
		}
		
		// Digit size steps down with the combined digit count of both numbers: up to 6 is full
		// size, up to 8 is divided by 1.25, and anything more is divided by 1.5.
		if(length_exp + length_expend <= 6){
			number_exp_width = number_width;
			number_exp_height = number_height;
		}else if(length_exp + length_expend <= 8){
			number_exp_width = number_width/1.25f;
			number_exp_height = number_height/1.25f;
		}else{
			number_exp_width = number_width/1.5f;
			number_exp_height = number_height/1.5f;
		}
		for(i = 0; i < length_exp + length_expend + 1; i++){
	   		// j restarts at 1 for the first experience digit, because it kept growing through the
	   		// requirement digits and the slash.
	   		if(i == length_expend + 1)j = 1;
	   		if(i < length_expend){
	   			 if(!isLvMax){
		   			 disp_number = exp_expend / j;
		   			 disp_number = disp_number % 10;
		   		 }else{
		   			 if(i==0)disp_number = 10;
		   			 else 	 disp_number = 15;
		   		 }
	   		}else if(i==length_expend){
	   			disp_number = 14;	/* 斜線を表示 */
	   		}else{
	   			disp_number = exp / j;
	   			disp_number = disp_number % 10;
	   		}
	   		spriteBatcher.drawSprite( imageButton[BUTTON_LV].getImagex() + imageButton[BUTTON_LV].getw() - number_exp_width - (number_exp_width * i) , 
	   				imageButton[BUTTON_LV].gety(), number_exp_width, number_exp_height, 1f, 1f, 1f, 1f,getNumUpRegion(disp_number),imageButton[BUTTON_LV].getFlipHorizontal());
		   	j = j * 10;
		}
		 
		 j = 1;
		 // checkLvDigit runs before the level loop because it sets number_level_width, which this
		 // loop uses for digit spacing.
		 checkLvDigit(length);
		 for(i = 0; i < length; i++){
		   	disp_number = level / j;
		   	disp_number = disp_number % 10;
		   	j = j * 10;
		    // Level digits run leftwards from 3.5 cells to the right of the panel's left x, so the
		    // ones digit keeps a fixed place whatever the digit count.
		    spriteBatcher.drawSprite( imageButton[BUTTON_LV].getImagex() + number_width * 3.5f - (number_level_width * i) , imageButton[BUTTON_LV].gety(), number_level_width, number_level_height, 1f, 1f, 1f, 1f,getNumUpRegion(disp_number),imageButton[BUTTON_LV].getFlipHorizontal());
		 }
	  }
	  
	  /**
	   * Used when the user's own figures are not shown: three fixed sprites, codes 10, 14, 10 from
	   * right to left, fill the experience area, and the level comes from glGame.getOwnerLevel()
	   * with the same layout as dispLevel.
	   */
	  private void dispOther(SpriteBatcher spriteBatcher){
			int i = 0;
			int disp_number;
			for(i = 0; i < 3; i++){
		   		if(i == 0)disp_number = 10;
		   		else if(i==1)disp_number = 14;
		   		else if(i==2)disp_number = 10;
		   		else disp_number = 10;
			   	spriteBatcher.drawSprite( imageButton[BUTTON_LV].getImagex()  + imageButton[BUTTON_LV].getw() - number_width - (number_width * i) , imageButton[BUTTON_LV].gety(), number_width, number_height, 1f, 1f, 1f, 1f,getNumUpRegion(disp_number),imageButton[BUTTON_LV].getFlipHorizontal());
			}

			 int j = 1;
			 int length;
			 int level = screen.glGame.getOwnerLevel();
			 length = Integer.toString(level).length();
			 checkLvDigit(length);
			 for(i = 0; i < length; i++){
			   	disp_number = level / j;
			   	disp_number = disp_number % 10;
			   	j = j * 10;
			    spriteBatcher.drawSprite( imageButton[BUTTON_LV].getImagex() + number_width * 3.5f - (number_level_width * i) , imageButton[BUTTON_LV].gety(), number_level_width, number_level_height, 1f, 1f, 1f, 1f,getNumUpRegion(disp_number),imageButton[BUTTON_LV].getFlipHorizontal());
			 }
	  }
	  
	  /**
	   * Scales the level digits and the badge together by digit count. One digit is full size with
	   * the badge at image_width/8; two digits are divided by 1.25 and three or more by 1.5, both
	   * with the badge at image_width/9. The badge stays 2.5 digit cells wide at each scale.
	   */
	  private void checkLvDigit(int length){
		  if(length <= 1){
			  number_level_width = number_width;
			  number_level_height = number_height;
			  imageLv.setwh(number_width * 2.5f, number_height);
			  imageLv.setx(image_width /8);
		  }else if(length <= 2){
			  number_level_width = number_width/1.25f;
			  number_level_height = number_height/1.25f;
			  imageLv.setwh((number_width * 2.5f)/1.25f, number_height/1.25f);
			  imageLv.setx(image_width /9);
		  }else{
			  number_level_width = number_width/1.5f;
			  number_level_height = number_height/1.5f;
			  imageLv.setwh((number_width * 2.5f)/1.5f, number_height/1.5f);
			  imageLv.setx(image_width /9);
		  }
	  }
	  
	  /**
	   * Maps a display code to a tr_sym region: 0–9 are digits, 10–15 are the symbol regions
	   * listed, and any other code falls to the default case.
	   */
	  private TextureRegion getNumDownRegion(int number){
		  TextureRegion returnZ;
		  switch(number){
		  case 0:returnZ=Assets.tr_sym_0;break;
		  case 1:returnZ=Assets.tr_sym_1;break;
		  case 2:returnZ=Assets.tr_sym_2;break;
		  case 3:returnZ=Assets.tr_sym_3;break;
		  case 4:returnZ=Assets.tr_sym_4;break;
		  case 5:returnZ=Assets.tr_sym_5;break;
		  case 6:returnZ=Assets.tr_sym_6;break;
		  case 7:returnZ=Assets.tr_sym_7;break;
		  case 8:returnZ=Assets.tr_sym_8;break;
		  case 9:returnZ=Assets.tr_sym_9;break;
		  case 10:returnZ=Assets.tr_sym_mul;break;
		  case 11:returnZ=Assets.tr_sym_pil;break;
		  case 12:returnZ=Assets.tr_sym_add;break;
		  case 13:returnZ=Assets.tr_sym_sub;break;
		  case 14:returnZ=Assets.tr_sym_sla;break;
		  case 15:returnZ=Assets.tr_sym_none;break;
		  default:returnZ=Assets.tr_sym_sub;break;
		  }
		  
		  return returnZ;
	  }
	  
	  /**
	   * Uses the same code table as getNumDownRegion but returns tr_sym2 regions; every number
	   * drawn in this class goes through it, and codes outside 0–15 fall to the default case.
	   */
	  private TextureRegion getNumUpRegion(int number){
		  TextureRegion returnZ;
		  switch(number){
		  case 0:returnZ=Assets.tr_sym2_0;break;
		  case 1:returnZ=Assets.tr_sym2_1;break;
		  case 2:returnZ=Assets.tr_sym2_2;break;
		  case 3:returnZ=Assets.tr_sym2_3;break;
		  case 4:returnZ=Assets.tr_sym2_4;break;
		  case 5:returnZ=Assets.tr_sym2_5;break;
		  case 6:returnZ=Assets.tr_sym2_6;break;
		  case 7:returnZ=Assets.tr_sym2_7;break;
		  case 8:returnZ=Assets.tr_sym2_8;break;
		  case 9:returnZ=Assets.tr_sym2_9;break;
		  case 10:returnZ=Assets.tr_sym2_mul;break;
		  case 11:returnZ=Assets.tr_sym2_pil;break;
		  case 12:returnZ=Assets.tr_sym2_add;break;
		  case 13:returnZ=Assets.tr_sym2_sub;break;
		  case 14:returnZ=Assets.tr_sym2_sla;break;
		  case 15:returnZ=Assets.tr_sym2_none;break;
		  default:returnZ=Assets.tr_sym_sub;break;
		  }
		  
		  return returnZ;
	  }

}
