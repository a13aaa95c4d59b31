/*
 * Cage draws the cage background chosen from the current item and keeps no saved position, since
 * its savePosition does nothing.
 */
package com.beldavan.namsterlife.screens.game;

import com.torsaria.framework.gl.SpriteBatcher;
import com.beldavan.common.glbaseobject.BaseObject;
import com.beldavan.namsterlife.AssetsGame;
import com.beldavan.namsterlife.sqlight.ItemDto;
import com.beldavan.namsterlife.sqlight.UserItemDto;

public class Cage extends HamBaseObject {

	public Cage(GameScreen screen, ItemDto item, UserItemDto userItem,
			float gamex, float gamey, float unitx, float unity) {
		super(screen, item, userItem, gamex, gamey, unitx, unity);
		setCurrentImage();
	}
	@Override
	protected void dispose() {
		
	}

	@Override
	public void present(SpriteBatcher batcher) {
			// There is no user-item check here, so the cage is drawn in every state.
			batcher.beginBatch(currentTexture);
			image.draw(batcher);
			batcher.endBatch();

	}
	@Override
	public void presentOver(SpriteBatcher batcher) {
	}
	
	@Override
	public void savePosition() {
	}

	@Override
	public void setCurrentImage() {
		if(currentItem != null){
        	// The texture index comes from AssetsGame.getTextureIdCage. Ids 501 to 508 cycle
        	// through four regions, so 501 and 505 both use cage1 and 506 uses cage2.
        	currentTexture = AssetsGame.tx_obj_cage[AssetsGame.getTextureIdCage(currentItem.getItemId())];
        	if(currentItem.getItemId() == 501){
                currentRegion = AssetsGame.tr_obj_cage1;
        	}
        	
        	else if(currentItem.getItemId() == 502){
                currentRegion = AssetsGame.tr_obj_cage2;
        	}
        	
        	else if(currentItem.getItemId() == 503){
                currentRegion = AssetsGame.tr_obj_cage3;
        	}
        	
        	else if(currentItem.getItemId() == 504){
                currentRegion = AssetsGame.tr_obj_cage4;
        	}
        	
        	else if(currentItem.getItemId() == 505){
                currentRegion = AssetsGame.tr_obj_cage1;
        	}
        	
        	else if(currentItem.getItemId() == 506){
                currentRegion = AssetsGame.tr_obj_cage2;
        	}
        	
        	else if(currentItem.getItemId() == 507){
                currentRegion = AssetsGame.tr_obj_cage3;
        	}
        	
        	else if(currentItem.getItemId() == 508){
                currentRegion = AssetsGame.tr_obj_cage4;
        	}
        	
        	else{
                // Unknown ids fall back to cage1 on the looked-up texture; with no item at all,
                // texture 0 and cage1 are used.
                currentRegion = AssetsGame.tr_obj_cage1;
        	}
           }else{
        	   currentTexture = AssetsGame.tx_obj_cage[0];
               currentRegion = AssetsGame.tr_obj_cage1;
           }
        image.setImage(currentRegion);
        image.setFix(BaseObject.DISTANCE_RIGHT);
	}
}
