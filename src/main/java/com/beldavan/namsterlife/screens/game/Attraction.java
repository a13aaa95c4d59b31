/*
 * Attraction places one piece of equipment in the game view and draws it as two stacked layers
 * from two textures that share one texture region. The constructor restores a stored position or a
 * default one, then picks the images. savePosition writes the position and flip flag back through
 * the database adapter. setPositionAndScale derives eight reference coordinates from the image
 * bounds whenever the base class recomputes placement.
 */
package com.beldavan.namsterlife.screens.game;

import com.torsaria.android.utility.Util;
import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.gl.Texture;
import com.beldavan.common.glbaseobject.BaseObject;
import com.beldavan.namsterlife.AssetsGame;
import com.beldavan.namsterlife.sqlight.ItemDto;
import com.beldavan.namsterlife.sqlight.UserItemDto;

import java.util.List;

public class Attraction extends HamBaseObject {
	/**
	 * Texture for the second layer, drawn with the same region as currentTexture.
	 */
	protected Texture currentTexture2;
	
	public float point0=0;
	public float point1=0;
	public float point2=0;
	public float point3=0;
	public float point4=0;
	public float point5=0;
	public float point6=0;
	public float point7=0;

	public Attraction(GameScreen screen, ItemDto item, UserItemDto userItem,
			float gamex, float gamey, float unitx, float unity) {
		super(screen, item, userItem, gamex, gamey, unitx, unity);
		
		float currentX =0;
		float currentY =0;
		if(this.currentUserItem != null){
			 currentX = currentUserItem.getPositionX();
			 currentY =  currentUserItem.getPositionY();
		}
		// A stored coordinate of zero or less, or the exact pairs (50,50) and (100,100), is
		// replaced by the default spot at 20% of display width and 70% of height.
		if(currentX<=0){
			currentX = Util.displayWidth*0.2f;
		}
		if(currentY<=0){
			currentY = Util.displayHeight*0.7f;
		}
		if(currentX == 50 && currentY == 50 || currentX == 100 && currentY == 100){
			currentX = Util.displayWidth*0.2f;
			currentY = Util.displayHeight*0.7f;
		}
		currentPosition.set(currentX,currentY);
		setCurrentImage();
	}
	@Override
	protected void dispose() {
		
	}

	@Override
	public void update(Player player, List<HamBaseObject> hamObjects, float deltaTime) {
		super.update(null,hamObjects, deltaTime);
		if(currentUserItem == null){
		}
	}
	
	@Override
	public void present(SpriteBatcher batcher) {
		// Nothing is drawn without a user item. Otherwise the first layer is drawn, then the
		// second over it, in a separate batch because each batch binds one texture.
		if(this.currentUserItem != null){
			batcher.beginBatch(currentTexture);
			image.draw(batcher);
			batcher.endBatch();
			
			batcher.beginBatch(currentTexture2);
			image.draw(batcher);
			batcher.endBatch();
		}
	}
	@Override
	public void presentOver(SpriteBatcher batcher) {
	}
	public void present2(SpriteBatcher batcher) {
		if(this.currentUserItem != null){
			batcher.beginBatch(currentTexture2);
			image.draw(batcher);
			batcher.endBatch();
		}
	}
	protected void setPositionAndScale(){
		super.setPositionAndScale();
		if(image != null){
			// Five x marks sit at fractions 1.0, 0.7, 0.35, 0 and -0.2 of the width from the image
			// x, and three y marks at 0.65, 0.35 and 0.25 of the height; with x 100 and width 200,
			// point0 to point4 are 300, 240, 170, 100 and 60.
			point0 = image.getImagex()+image.getw()*1.0f;
			point1 = image.getImagex()+image.getw()*0.7f;
			point2 = image.getImagex()+image.getw()*0.35f;
			point3 = image.getImagex()-image.getw()*0f;
			point4 = image.getImagex()-image.getw()*0.2f;
			point5 = image.getImagey()+image.geth()*0.65f;
			point6 = image.getImagey()+image.geth()*0.35f;
			point7 = image.getImagey()+image.geth()*0.25f;
		}
	}
	
	@Override
	protected void savePosition(){
		if(this.currentUserItem != null){
			// Coordinates are truncated to int, the flip flag is stored in the active field, and
			// the record returned by saveUserItem replaces the held one.
			currentUserItem.setPositionX((int)currentPosition.x);
			currentUserItem.setPositionY((int)currentPosition.y);
			currentUserItem.setIsActive(isFlipHorizontal);
			currentUserItem = Util.getDatabaseAdapter().saveUserItem(currentUserItem);
		}	
	}
	@Override
	public void setCurrentImage(){
        currentTexture = AssetsGame.tx_obj_attruction01_a;
        currentTexture2 = AssetsGame.tx_obj_attruction01_b;
        currentRegion = AssetsGame.tr_attruction01;
        image.setImage(currentRegion);
        image.setFix(BaseObject.DISTANCE_RIGHT);
	}
}
