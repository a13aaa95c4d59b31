/*
 * Builds two boards from title-texture regions and draws them in one batch on that texture: a
 * board filling the given area, and a logo strip across its top.
 */
package com.beldavan.namsterlife.screens.home;

import com.torsaria.framework.gl.SpriteBatcher;
import com.beldavan.common.glbaseobject.BaseObject;
import com.beldavan.common.glbaseobject2.ImageBoard;
import com.beldavan.namsterlife.AssetsTitle;

public class Background {
	private ImageBoard background;
	private ImageBoard titleLogo;

	public Background(HomeScreen screen,float center_x,float center_y,float width,float hight,float bottom_r,float bottom_g,float bottom_b,float alpha) {
		background = new ImageBoard( center_x , center_y,
				  width , hight
				, bottom_r, bottom_g, bottom_b, alpha
				, null, AssetsTitle.tr_bg_titme, 0 );
		background.setFix(BaseObject.DISTANCE_LEFT);

		// The logo is 30% of the area's height and centred half its own height below the top, so
		// its top edge meets the area's top; for example, a hight of 800 gives a 240-high logo
		// centred at y 680.
		float logo_hight = hight * 0.3f;
		titleLogo = new ImageBoard( center_x , hight - logo_hight / 2.0f ,				
				  width, logo_hight
				, bottom_r, bottom_g, bottom_b, alpha
				, null, AssetsTitle.tr_lg_title, 0 );
		titleLogo.setFix(BaseObject.DISTANCE_RIGHT);
	
	}
	// 描画処理
	public void present(SpriteBatcher batcher) { 
		batcher.beginBatch(AssetsTitle.tx_title);
		background.draw(batcher);
		titleLogo.draw(batcher);
		batcher.endBatch();
		
	}
}
