/*
 * Draws a wall background whose texture and region are chosen from its item id. The overlay,
 * dispose and save hooks do nothing, so only the constructor and setCurrentImage do work.
 */
package com.beldavan.namsterlife.screens.game;

import com.torsaria.framework.gl.SpriteBatcher;
import com.beldavan.common.glbaseobject.BaseObject;
import com.beldavan.namsterlife.AssetsGame;
import com.beldavan.namsterlife.sqlight.ItemDto;
import com.beldavan.namsterlife.sqlight.UserItemDto;

public class Wallpaper extends HamBaseObject {
    public Wallpaper(
            GameScreen screen,
            ItemDto currentItem,
            UserItemDto currentUserItem,
            float x, float y, float w, float h) {
        super(screen, currentItem, currentUserItem, x, y, w, h);

        // The sprite is picked only here and in setCurrentImage, so a changed currentItem shows
        // only after setCurrentImage runs again.
        setCurrentImage();
    }

    @Override
    public void present(SpriteBatcher batcher){
        batcher.beginBatch(currentTexture);
        image.draw(batcher);
        batcher.endBatch();
    }

    @Override
    public void presentOver(SpriteBatcher batcher) {}

    @Override
    public void dispose() { }

    @Override
    public void savePosition() {}

    @Override
    public void setCurrentImage() {
        // The texture index comes from AssetsGame.getTextureIdWallpaper, while the region repeats
        // every four ids. Ids 701 to 704 map to wall regions 1 to 4, and 705 to 708 map to 1 to 4
        // again, so 706 gives tr_obj_wall2; any other id falls back to region 1.
        if(currentItem != null) {
            currentTexture = AssetsGame.tx_obj_wall[AssetsGame.getTextureIdWallpaper(currentItem.getItemId())];
            if (currentItem.getItemId() == 701) {
                currentRegion = AssetsGame.tr_obj_wall1;
            } else if (currentItem.getItemId() == 702) {
                currentRegion = AssetsGame.tr_obj_wall2;
            } else if (currentItem.getItemId() == 703) {
                currentRegion = AssetsGame.tr_obj_wall3;
            } else if (currentItem.getItemId() == 704) {
                currentRegion = AssetsGame.tr_obj_wall4;
            } else if (currentItem.getItemId() == 705) {
                currentRegion = AssetsGame.tr_obj_wall1;
            } else if (currentItem.getItemId() == 706) {
                currentRegion = AssetsGame.tr_obj_wall2;
            } else if (currentItem.getItemId() == 707) {
                currentRegion = AssetsGame.tr_obj_wall3;
            } else if (currentItem.getItemId() == 708) {
                currentRegion = AssetsGame.tr_obj_wall4;
            } else {
                currentRegion = AssetsGame.tr_obj_wall1;
            }
        } else {
            // Without an item, texture slot 0 with region 1 is used.
            currentTexture = AssetsGame.tx_obj_wall[0];
            currentRegion = AssetsGame.tr_obj_wall1;
        }

        image.setImage(currentRegion);
        image.setFix(BaseObject.DISTANCE_RIGHT);
    }
}
