/*
 * Keeps a wheel object that a hamster can run in. The wheel is still, spins while a hamster drives
 * it, then coasts before it stops. toRun starts a run and binds the driving hamster. Each update
 * then moves the mode on by timer from run to coasting to stop, and picks the frame to show from
 * the facing of the wheel and of its hamster. The constructor places the wheel, then calls
 * setCurrentImage, which picks the texture and four animations once from the item id; savePosition
 * writes the position and facing back to the stored user item.
 */
package com.beldavan.namsterlife.screens.game;

import com.torsaria.android.utility.Util;
import com.torsaria.framework.gl.Animation;
import com.torsaria.framework.gl.SpriteBatcher;
import com.beldavan.common.glbaseobject.BaseObject;
import com.beldavan.namsterlife.Assets;
import com.beldavan.namsterlife.AssetsGame;
import com.beldavan.namsterlife.sqlight.ItemDto;
import com.beldavan.namsterlife.sqlight.UserItemDto;

import java.util.List;

public class Wheel extends HamBaseObject {
    private static final int MODE_STOP = 0;
    private static final int MODE_RUN = 1;
    private static final int MODE_DASEI = 2;
    /**
     * Always one of the three MODE_ constants; it starts as MODE_STOP and changes only through
     * toStop, toRun and toInertia.
     */
    private int mode;
    /**
     * The hamster driving the wheel, kept through coasting so the frames still follow its facing;
     * toStop sets it to null.
     */
    Hamster hamsterBase;
    /**
     * The 01 pair is drawn while coasting and the 02 pair while running; the _r or _l member of
     * each pair is picked from the two facings in setCurrentAnimation.
     */
    private Animation currentAnimation01_r;
    private Animation currentAnimation02_r;
    private Animation currentAnimation01_l;
    private Animation currentAnimation02_l;

    // コンストラクタ
    public Wheel( GameScreen gameScreen, ItemDto itemDto, UserItemDto userItemDto,  float baseX, float baseY, float w, float h) {
        super(gameScreen, itemDto, userItemDto, baseX, baseY, w, h);

        // Zero defaults make a missing user item fall through to the fallback position below.
        float baseX1 = 0.0f;
        float baseY1 = 0.0f;

        if(currentUserItem != null) {
            baseX1 = (float)currentUserItem.getPositionX().intValue();
            baseY1 = (float)currentUserItem.getPositionY().intValue();
        }

        // Any stored coordinate of zero or less counts as unset; on a display 1080 wide, x becomes
        // 864.
        if(baseX1 <= 0.0f) baseX1 = Util.displayWidth * 0.8f;
        if(baseY1 <= 0.0f) baseY1 = Util.displayHeight * 0.8f;

        // 左より場所移動
        if((baseX1 == 50 && baseY1 == 50) || (baseX1 == 100 && baseY1 == 100)){
            // A stored position of exactly (50, 50) or (100, 100) is replaced with 20% across and
            // 70% down; on a 1080x1920 display that gives (216, 1344).
            baseX1 = (float)Util.displayWidth * 0.2f;
            baseY1 = (float)Util.displayHeight * 0.7f;
        }

        // The position is set before setCurrentImage, which only chooses graphics and the hit
        // size.
        currentPosition.set(baseX1, baseY1);

        setCurrentImage();
        mode = MODE_STOP;
    }

    @Override
    // 位置を更新する
    public void update(Player player, List<HamBaseObject> listObjs, float deltaTime) {
        // The superclass runs first; the mode checks below read actionTime, which each mode change
        // resets to 0.
        super.update(player, listObjs, deltaTime);

        // Without a user item the wheel never leaves its current mode here and its frame is never
        // changed.
        if(currentUserItem != null) {

            switch (mode) {
                case MODE_STOP:
                    // 停止中

                    break;
                case MODE_RUN:

                    // Strictly greater than 8, so a run ends on the first update after actionTime
                    // passes 8; coasting then lasts until actionTime passes 4.
                    if( actionTime > 8 ){
                        // ８秒後　慣性
                        toInertia();
                    }
                    break;
                case MODE_DASEI:
                    if( actionTime > 4 ){
                        // ４秒後　ストップ
                        toStop();
                    }
                    break;
            }
            // The frame is picked after any change of mode, so a switch shows the new mode's
            // animation in the same update.
            setCurrentAnimation();
        }
    }

    public void toStop() {
        // Clearing the hamster means a later toRun finds no runner to push off the wheel.
        hamsterBase = null;
        mode = MODE_STOP;
        actionTime = 0;
    }

    public void toRun( Hamster hamster ) {
        // Only one hamster can drive the wheel. A new runner displaces one still running, which is
        // placed at the wheel's x and raised by half the scaled height before it is made dizzy.
        if(hamsterBase != null && mode == MODE_RUN){
            // 別のハムスターが稼働中
            Assets.playSound(Assets.se_nakigoe);
            hamsterBase.currentPosition.x = currentPosition.x;
            hamsterBase.currentPosition.y = currentPosition.y - baseHeight * currentScale * 0.5f;
            hamsterBase.toDizzy();
        }
        // When the wheel is coasting, the old hamster is not moved or made dizzy, only replaced,
        // since the check above needs MODE_RUN.
        hamsterBase = hamster;
        mode = MODE_RUN;
        actionTime = 0;
    }

    public void toInertia() {
        // hamsterBase is kept until toStop, so the wheel coasts the way its hamster ran.
        mode = MODE_DASEI;
        actionTime = 0;
    }


    public void setCurrentAnimation(){
        switch (mode) {
            // Running frames come from the 02 pair. With the wheel at facing 0 and the hamster at
            // 1, the _r animation is used; if either flag changes, the other side is used. A wheel
            // at 1 with a hamster at 1 gives _l.
            case MODE_RUN:
                // 回転
                // アニメーション
                if( hamsterBase != null ){
                    if( isFlipHorizontal == 0){
                        if(hamsterBase.isFlipHorizontal == 1) {
                            image.setImage(currentAnimation02_r.getKeyFrame(stateTime, 0));
                        }else{
                            image.setImage(currentAnimation02_l.getKeyFrame(stateTime, 0));
                        }
                    }else{
                        if(hamsterBase.isFlipHorizontal == 1) {
                            image.setImage(currentAnimation02_l.getKeyFrame(stateTime, 0));
                        }else{
                            image.setImage(currentAnimation02_r.getKeyFrame(stateTime, 0));
                        }
                    }
                }

                break;
            // 左右
            case MODE_DASEI:

                // Coasting frames come from the 01 pair, and the wheel flag is tested against 1
                // here rather than 0. So a wheel at 0 with a hamster at 1 gives _l, and a wheel at
                // 1 with a hamster at 1 gives _r.
                if( hamsterBase != null ){
                    if( isFlipHorizontal == 1){
                        if(hamsterBase.isFlipHorizontal == 1) {
                            image.setImage(currentAnimation01_r.getKeyFrame(stateTime, 0));
                        }else{
                            image.setImage(currentAnimation01_l.getKeyFrame(stateTime, 0));
                        }
                    }else{
                        if(hamsterBase.isFlipHorizontal == 1) {
                            image.setImage(currentAnimation01_l.getKeyFrame(stateTime, 0));
                        }else{
                            image.setImage(currentAnimation01_r.getKeyFrame(stateTime, 0));
                        }
                    }
                }
                break;
            // No frame is set, so the last frame shown before stopping stays on screen.
            case MODE_STOP:
                // 停止

                break;
        }
    }



    // 外観を描く
    @Override
    public void present(SpriteBatcher spriteBatcher) {
        // Nothing is drawn for a wheel without a user item; otherwise the image is drawn in its
        // own batch on the current texture.
        if(currentUserItem != null) {
            spriteBatcher.beginBatch(currentTexture);
            image.draw(spriteBatcher);
            spriteBatcher.endBatch();
        }
    }

    /**
     * The wheel draws nothing in the overlay pass.
     */
    @Override
    public void presentOver(SpriteBatcher spriteBatcher) {
    }



    /**
     * No resources are released here.
     */
    @Override
    protected void dispose() {

    }

    @Override
    protected void savePosition() {

        if(currentUserItem != null) {
            // Coordinates are truncated toward zero, so x 123.7 is stored as 123.
            currentUserItem.setPositionX((int) currentPosition.x);
            currentUserItem.setPositionY((int) currentPosition.y);
            // The wheel's facing flag is stored in the item's isActive field, so it is written
            // back along with the position.
            currentUserItem.setIsActive(isFlipHorizontal);
            // The returned item replaces the current one, so later saves work on what the database
            // adapter gave back.
            currentUserItem = Util.getDatabaseAdapter().saveUserItem(currentUserItem);
        }

    }


    @Override
    public void setCurrentImage() {
        if(currentItem != null) {

            // The texture index comes from the item id; the final else branch below overrides it
            // with index 0 for any id not listed.
            currentTexture = AssetsGame.tx_obj_wheel[AssetsGame.getTextureIdWheel(currentItem.getItemId())];
            // Ids 201 to 221 each map to one of four animation sets. Ids 201 to 212 cycle through
            // sets 1, 2, 3 and 4 in turn. Above that the order changes: 215 and 221 use set 4, and
            // 216 and 219 use set 3.
            if(currentItem.getItemId() == 201) {
                currentAnimation01_l = AssetsGame.an_ob_kuruma1_1_l;
                currentAnimation01_r = AssetsGame.an_ob_kuruma1_1_r;
                currentAnimation02_l = AssetsGame.an_ob_kuruma1_2_l;
                currentAnimation02_r = AssetsGame.an_ob_kuruma1_2_r;
            }else if(currentItem.getItemId() == 202) {
                currentAnimation01_l = AssetsGame.an_ob_kuruma2_1_l;
                currentAnimation01_r = AssetsGame.an_ob_kuruma2_1_r;
                currentAnimation02_l = AssetsGame.an_ob_kuruma2_2_l;
                currentAnimation02_r = AssetsGame.an_ob_kuruma2_2_r;
            }else if(currentItem.getItemId() == 203) {
                currentAnimation01_l = AssetsGame.an_ob_kuruma3_1_l;
                currentAnimation01_r = AssetsGame.an_ob_kuruma3_1_r;
                currentAnimation02_l = AssetsGame.an_ob_kuruma3_2_l;
                currentAnimation02_r = AssetsGame.an_ob_kuruma3_2_r;
            }else if(currentItem.getItemId() == 204) {
                currentAnimation01_l = AssetsGame.an_ob_kuruma4_1_l;
                currentAnimation01_r = AssetsGame.an_ob_kuruma4_1_r;
                currentAnimation02_l = AssetsGame.an_ob_kuruma4_2_l;
                currentAnimation02_r = AssetsGame.an_ob_kuruma4_2_r;
            }else if(currentItem.getItemId() == 205) {
                currentAnimation01_l = AssetsGame.an_ob_kuruma1_1_l;
                currentAnimation01_r = AssetsGame.an_ob_kuruma1_1_r;
                currentAnimation02_l = AssetsGame.an_ob_kuruma1_2_l;
                currentAnimation02_r = AssetsGame.an_ob_kuruma1_2_r;
            }else if(currentItem.getItemId() == 206) {
                currentAnimation01_l = AssetsGame.an_ob_kuruma2_1_l;
                currentAnimation01_r = AssetsGame.an_ob_kuruma2_1_r;
                currentAnimation02_l = AssetsGame.an_ob_kuruma2_2_l;
                currentAnimation02_r = AssetsGame.an_ob_kuruma2_2_r;
            }else if(currentItem.getItemId() == 207) {
                currentAnimation01_l = AssetsGame.an_ob_kuruma3_1_l;
                currentAnimation01_r = AssetsGame.an_ob_kuruma3_1_r;
                currentAnimation02_l = AssetsGame.an_ob_kuruma3_2_l;
                currentAnimation02_r = AssetsGame.an_ob_kuruma3_2_r;
            }else if(currentItem.getItemId() == 208) {
                currentAnimation01_l = AssetsGame.an_ob_kuruma4_1_l;
                currentAnimation01_r = AssetsGame.an_ob_kuruma4_1_r;
                currentAnimation02_l = AssetsGame.an_ob_kuruma4_2_l;
                currentAnimation02_r = AssetsGame.an_ob_kuruma4_2_r;
            }else if(currentItem.getItemId() == 209) {
                currentAnimation01_l = AssetsGame.an_ob_kuruma1_1_l;
                currentAnimation01_r = AssetsGame.an_ob_kuruma1_1_r;
                currentAnimation02_l = AssetsGame.an_ob_kuruma1_2_l;
                currentAnimation02_r = AssetsGame.an_ob_kuruma1_2_r;
            }else if(currentItem.getItemId() == 210) {
                currentAnimation01_l = AssetsGame.an_ob_kuruma2_1_l;
                currentAnimation01_r = AssetsGame.an_ob_kuruma2_1_r;
                currentAnimation02_l = AssetsGame.an_ob_kuruma2_2_l;
                currentAnimation02_r = AssetsGame.an_ob_kuruma2_2_r;
            }else if(currentItem.getItemId() == 211) {
                currentAnimation01_l = AssetsGame.an_ob_kuruma3_1_l;
                currentAnimation01_r = AssetsGame.an_ob_kuruma3_1_r;
                currentAnimation02_l = AssetsGame.an_ob_kuruma3_2_l;
                currentAnimation02_r = AssetsGame.an_ob_kuruma3_2_r;
            }else if(currentItem.getItemId() == 212) {
                currentAnimation01_l = AssetsGame.an_ob_kuruma4_1_l;
                currentAnimation01_r = AssetsGame.an_ob_kuruma4_1_r;
                currentAnimation02_l = AssetsGame.an_ob_kuruma4_2_l;
                currentAnimation02_r = AssetsGame.an_ob_kuruma4_2_r;
            }else if(currentItem.getItemId() == 213) {
                currentAnimation01_l = AssetsGame.an_ob_kuruma1_1_l;
                currentAnimation01_r = AssetsGame.an_ob_kuruma1_1_r;
                currentAnimation02_l = AssetsGame.an_ob_kuruma1_2_l;
                currentAnimation02_r = AssetsGame.an_ob_kuruma1_2_r;
            }else if(currentItem.getItemId() == 214) {
                currentAnimation01_l = AssetsGame.an_ob_kuruma2_1_l;
                currentAnimation01_r = AssetsGame.an_ob_kuruma2_1_r;
                currentAnimation02_l = AssetsGame.an_ob_kuruma2_2_l;
                currentAnimation02_r = AssetsGame.an_ob_kuruma2_2_r;
            }else if(currentItem.getItemId() == 215) {
                currentAnimation01_l = AssetsGame.an_ob_kuruma4_1_l;
                currentAnimation01_r = AssetsGame.an_ob_kuruma4_1_r;
                currentAnimation02_l = AssetsGame.an_ob_kuruma4_2_l;
                currentAnimation02_r = AssetsGame.an_ob_kuruma4_2_r;
            }else if(currentItem.getItemId() == 216) {
                currentAnimation01_l = AssetsGame.an_ob_kuruma3_1_l;
                currentAnimation01_r = AssetsGame.an_ob_kuruma3_1_r;
                currentAnimation02_l = AssetsGame.an_ob_kuruma3_2_l;
                currentAnimation02_r = AssetsGame.an_ob_kuruma3_2_r;
            }else if(currentItem.getItemId() == 217) {
                currentAnimation01_l = AssetsGame.an_ob_kuruma1_1_l;
                currentAnimation01_r = AssetsGame.an_ob_kuruma1_1_r;
                currentAnimation02_l = AssetsGame.an_ob_kuruma1_2_l;
                currentAnimation02_r = AssetsGame.an_ob_kuruma1_2_r;
            }else if(currentItem.getItemId() == 218) {
                currentAnimation01_l = AssetsGame.an_ob_kuruma2_1_l;
                currentAnimation01_r = AssetsGame.an_ob_kuruma2_1_r;
                currentAnimation02_l = AssetsGame.an_ob_kuruma2_2_l;
                currentAnimation02_r = AssetsGame.an_ob_kuruma2_2_r;
            }else if(currentItem.getItemId() == 219) {
                currentAnimation01_l = AssetsGame.an_ob_kuruma3_1_l;
                currentAnimation01_r = AssetsGame.an_ob_kuruma3_1_r;
                currentAnimation02_l = AssetsGame.an_ob_kuruma3_2_l;
                currentAnimation02_r = AssetsGame.an_ob_kuruma3_2_r;
            }else if(currentItem.getItemId() == 220) {
                currentAnimation01_l = AssetsGame.an_ob_kuruma1_1_l;
                currentAnimation01_r = AssetsGame.an_ob_kuruma1_1_r;
                currentAnimation02_l = AssetsGame.an_ob_kuruma1_2_l;
                currentAnimation02_r = AssetsGame.an_ob_kuruma1_2_r;
            }else if(currentItem.getItemId() == 221) {
                currentAnimation01_l = AssetsGame.an_ob_kuruma4_1_l;
                currentAnimation01_r = AssetsGame.an_ob_kuruma4_1_r;
                currentAnimation02_l = AssetsGame.an_ob_kuruma4_2_l;
                currentAnimation02_r = AssetsGame.an_ob_kuruma4_2_r;

            }else{
                // Any other id falls back to texture 0 and animation set 1, the same as a null
                // item below.
                currentTexture = AssetsGame.tx_obj_wheel[0];
                currentAnimation01_l = AssetsGame.an_ob_kuruma1_1_l;
                currentAnimation01_r = AssetsGame.an_ob_kuruma1_1_r;
                currentAnimation02_l = AssetsGame.an_ob_kuruma1_2_l;
                currentAnimation02_r = AssetsGame.an_ob_kuruma1_2_r;
            }
        }else{
            // With no item, texture 0 and animation set 1 are used, so all four animation fields
            // are set on every path.
            currentTexture = AssetsGame.tx_obj_wheel[0];
            currentAnimation01_l = AssetsGame.an_ob_kuruma1_1_l;
            currentAnimation01_r = AssetsGame.an_ob_kuruma1_1_r;
            currentAnimation02_l = AssetsGame.an_ob_kuruma1_2_l;
            currentAnimation02_r = AssetsGame.an_ob_kuruma1_2_r;
        }

        // The first region of the coasting-left animation is the still image; it stays until
        // setCurrentAnimation replaces it in a running or coasting mode.
        currentRegion = currentAnimation01_l.getTextureRegion(0);
        image.setImage(currentRegion);
        // The hit box is 90% of the image in each direction; a 100x80 image gets a 90x72 box.
        image.setFix(BaseObject.DISTANCE_RIGHT);
        // 当たり判定
        image.setHitwh(image.getw() * 0.9f, image.geth() * 0.9f);
    }


}
