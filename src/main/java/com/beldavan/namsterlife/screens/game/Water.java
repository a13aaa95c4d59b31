/*
 * Places and stores the water object for the current cage. The constructor reads a position from
 * per-cage SharedPreferences and lets a user item with positive coordinates override it, then sets
 * a fixed sprite. savePosition writes back to the matching source. It saves through the database
 * adapter when a user item exists, and otherwise to the cage's preference keys. Drawing is a
 * single batch with no overlay.
 */
package com.beldavan.namsterlife.screens.game;

import com.torsaria.android.utility.Util;
import com.torsaria.framework.gl.SpriteBatcher;
import com.beldavan.common.glbaseobject.BaseObject;
import com.beldavan.namsterlife.AssetsGame;
import com.beldavan.namsterlife.sqlight.ItemDto;
import com.beldavan.namsterlife.sqlight.UserItemDto;

import java.util.List;

public class Water extends HamBaseObject {
    /**
     * Each cage id 1 to 6 has its own X and Y key, and each key also names the preferences file
     * that holds it, so reads and writes pass the same key twice.
     */
    private static final String KEY_CURRENT_Y1 = "water_y1";
    private static final String KEY_CURRENT_X1 = "water_x1";
    private static final String KEY_CURRENT_Y2 = "water_y2";
    private static final String KEY_CURRENT_X2 = "water_x2";
    private static final String KEY_CURRENT_Y3 = "water_y3";
    private static final String KEY_CURRENT_X3 = "water_x3";
    private static final String KEY_CURRENT_Y4 = "water_y4";
    private static final String KEY_CURRENT_X4 = "water_x4";
    private static final String KEY_CURRENT_Y5 = "water_y5";
    private static final String KEY_CURRENT_X5 = "water_x5";
    private static final String KEY_CURRENT_Y6 = "water_y6";
    private static final String KEY_CURRENT_X6 = "water_x6";


    public Water(
            GameScreen screen,
            ItemDto currentItem,
            UserItemDto currentUserItem,
            float x, float y, float w, float h) {
        super(screen, currentItem, currentUserItem, x, y, w, h);
        // A cage id outside 1 to 6 leaves the start at (0, 0) unless a user item supplies a
        // position.
        float csX = 0;
        float csY = 0;

        switch (screen.glGame.currentCageId) {
            case 1:
                // When nothing is saved, the default is 5 percent of display width and 40 percent
                // of display height, e.g. 54 and 768 on a 1080 by 1920 display.
                csX = Util.cAct.getSharedPreferences(KEY_CURRENT_X1, Util.cAct.MODE_PRIVATE).getFloat(KEY_CURRENT_X1, Util.displayWidth * 0.05f);
                csY = Util.cAct.getSharedPreferences(KEY_CURRENT_Y1, Util.cAct.MODE_PRIVATE).getFloat(KEY_CURRENT_Y1, Util.displayHeight * 0.4f);
                break;
            case 2:
                csX = Util.cAct.getSharedPreferences(KEY_CURRENT_X2, Util.cAct.MODE_PRIVATE).getFloat(KEY_CURRENT_X2, Util.displayWidth * 0.05f);
                csY = Util.cAct.getSharedPreferences(KEY_CURRENT_Y2, Util.cAct.MODE_PRIVATE).getFloat(KEY_CURRENT_Y2, Util.displayHeight * 0.4f);
                break;
            case 3:
                csX = Util.cAct.getSharedPreferences(KEY_CURRENT_X3, Util.cAct.MODE_PRIVATE).getFloat(KEY_CURRENT_X3, Util.displayWidth * 0.05f);
                csY = Util.cAct.getSharedPreferences(KEY_CURRENT_Y3, Util.cAct.MODE_PRIVATE).getFloat(KEY_CURRENT_Y3, Util.displayHeight * 0.4f);
                break;
            case 4:
                csX = Util.cAct.getSharedPreferences(KEY_CURRENT_X4, Util.cAct.MODE_PRIVATE).getFloat(KEY_CURRENT_X4, Util.displayWidth * 0.05f);
                csY = Util.cAct.getSharedPreferences(KEY_CURRENT_Y4, Util.cAct.MODE_PRIVATE).getFloat(KEY_CURRENT_Y4, Util.displayHeight * 0.4f);
                break;
            case 5:
                csX = Util.cAct.getSharedPreferences(KEY_CURRENT_X5, Util.cAct.MODE_PRIVATE).getFloat(KEY_CURRENT_X5, Util.displayWidth * 0.05f);
                csY = Util.cAct.getSharedPreferences(KEY_CURRENT_Y5, Util.cAct.MODE_PRIVATE).getFloat(KEY_CURRENT_Y5, Util.displayHeight * 0.4f);
                break;
            case 6:
                csX = Util.cAct.getSharedPreferences(KEY_CURRENT_X6, Util.cAct.MODE_PRIVATE).getFloat(KEY_CURRENT_X6, Util.displayWidth * 0.05f);
                csY = Util.cAct.getSharedPreferences(KEY_CURRENT_Y6, Util.cAct.MODE_PRIVATE).getFloat(KEY_CURRENT_Y6, Util.displayHeight * 0.4f);
                break;
            default:
                break;
        }

        // A user item keeps the position that savePosition writes there; zero or less counts as
        // unset.
        if (currentUserItem != null && currentUserItem.getPositionX() > 0 && currentUserItem.getPositionY() > 0) {
            csX = currentUserItem.getPositionX();
            csY = currentUserItem.getPositionY();
        }

        // The position is set only after both sources have been checked, so a valid user item wins
        // over preferences.
        currentPosition.set(csX, csY);

        setCurrentImage();
    }

    @Override
    public void update(Player player, List<HamBaseObject> hamObjects, float deltaTime) {
        // The base update receives null in place of the caller's Player, so the base logic runs
        // for water without any player.
        super.update(null, hamObjects, deltaTime);
    }

    @Override
    protected void setPositionAndScale() {
        super.setPositionAndScale();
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
    protected void dispose() { }

    @Override
    protected void savePosition() {
        // The user item path truncates to int, so 123.7 is stored as 123, while the preference
        // path keeps the float.
        if (currentUserItem != null)
        {
            currentUserItem.setPositionX((int)currentPosition.x);
            currentUserItem.setPositionY((int)currentPosition.y);
            // The flip state is carried in the item's isActive field.
            currentUserItem.setIsActive(isFlipHorizontal);

            // The item returned by the adapter replaces the field, so later saves work on what the
            // adapter returned.
            currentUserItem = Util.getDatabaseAdapter().saveUserItem(currentUserItem);
        }
        else
        {
            // With no user item, a cage id outside 1 to 6 saves nothing, and the next construction
            // again starts at (0, 0).
            switch (screen.glGame.currentCageId) {
                case 1:
                    // Each commit writes synchronously, and X and Y are committed separately, one
                    // preferences file each.
                    Util.cAct.getSharedPreferences(KEY_CURRENT_X1, Util.cAct.MODE_PRIVATE).edit().putFloat(KEY_CURRENT_X1, currentPosition.x).commit();
                    Util.cAct.getSharedPreferences(KEY_CURRENT_Y1, Util.cAct.MODE_PRIVATE).edit().putFloat(KEY_CURRENT_Y1, currentPosition.y).commit();
                    break;
                case 2:
                    Util.cAct.getSharedPreferences(KEY_CURRENT_X2, Util.cAct.MODE_PRIVATE).edit().putFloat(KEY_CURRENT_X2, currentPosition.x).commit();
                    Util.cAct.getSharedPreferences(KEY_CURRENT_Y2, Util.cAct.MODE_PRIVATE).edit().putFloat(KEY_CURRENT_Y2, currentPosition.y).commit();
                    break;
                case 3:
                    Util.cAct.getSharedPreferences(KEY_CURRENT_X3, Util.cAct.MODE_PRIVATE).edit().putFloat(KEY_CURRENT_X3, currentPosition.x).commit();
                    Util.cAct.getSharedPreferences(KEY_CURRENT_Y3, Util.cAct.MODE_PRIVATE).edit().putFloat(KEY_CURRENT_Y3, currentPosition.y).commit();
                    break;
                case 4:
                    Util.cAct.getSharedPreferences(KEY_CURRENT_X4, Util.cAct.MODE_PRIVATE).edit().putFloat(KEY_CURRENT_X4, currentPosition.x).commit();
                    Util.cAct.getSharedPreferences(KEY_CURRENT_Y4, Util.cAct.MODE_PRIVATE).edit().putFloat(KEY_CURRENT_Y4, currentPosition.y).commit();
                    break;
                case 5:
                    Util.cAct.getSharedPreferences(KEY_CURRENT_X5, Util.cAct.MODE_PRIVATE).edit().putFloat(KEY_CURRENT_X5, currentPosition.x).commit();
                    Util.cAct.getSharedPreferences(KEY_CURRENT_Y5, Util.cAct.MODE_PRIVATE).edit().putFloat(KEY_CURRENT_Y5, currentPosition.y).commit();
                    break;
                case 6:
                    Util.cAct.getSharedPreferences(KEY_CURRENT_X6, Util.cAct.MODE_PRIVATE).edit().putFloat(KEY_CURRENT_X6, currentPosition.x).commit();
                    Util.cAct.getSharedPreferences(KEY_CURRENT_Y6, Util.cAct.MODE_PRIVATE).edit().putFloat(KEY_CURRENT_Y6, currentPosition.y).commit();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void setCurrentImage() {
        // The texture and region are fixed and never depend on currentItem.
        currentTexture = AssetsGame.tx_obj_feed1;
        currentRegion = AssetsGame.tr_ob_watar01;
        image.setImage(currentRegion);
        image.setFix(BaseObject.DISTANCE_RIGHT);
    }
}
