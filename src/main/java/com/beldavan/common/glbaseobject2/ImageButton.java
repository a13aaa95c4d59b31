/*
 * A touch button that tracks a logical state (on, off, locked, hidden) alongside the image to
 * show, and draws one of three texture regions plus a label from them. update turns touch events
 * that hit the rectangle into image changes and click sounds, and a release over the button
 * latches the on state. Callers read that state with isButtonOn and clear it with buttonOff.
 * setLock and setVisible move state and image together, and draw picks regions from the image id
 * and the animation type.
 */
package com.beldavan.common.glbaseobject2;

import com.torsaria.framework.Input.TouchEvent;
import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.gl.TextureRegion;
import com.torsaria.framework.math.Vector2;
import com.beldavan.common.glbaseobject.RectangleObject;
import com.beldavan.namsterlife.Assets;

public class ImageButton extends RectangleObject {
    /**
     * ボタン状態
     */
    private static final int STATE_ON = 0;
    private static final int STATE_OFF = 1;
    private static final int STATE_LOCK = 2;
    private static final int STATE_NONE = 3;
    private static final int STATE_MAX = 4;
    /**
     * 画像種別
     */
    public static final int IMAGE_NORMAL = 0;
    public static final int IMAGE_FOCUSED = 1;
    public static final int IMAGE_LOCKED = 2;
    public static final int IMAGE_INVISIBLE = 3;
    public static final int IMAGE_MAX = 4;
    /**
     * アニメーション種別
     */
    public static final int ANIME_FILTER = 0;
    public static final int ANIME_REPLACE = 1;
    public static final int ANIME_MAX = 2;
    /**
     * 画像ID
     */
    private int imageId;
    /**
     * アニメーションタイプ
     */
    private int animeId;
    /**
     * 状態ID
     */
    private int stateId;
    /**
     * 通常時画像
     */
    private TextureRegion image_normal;
    /**
     * 選択時画像
     */
    private TextureRegion image_focus_in;
    private TextureRegion image_focus_out;
    /**
     * インスタンス連番
     */
    private static Integer id = null;
    private static String TAG = "ImageButton";
    /**
     * ラベル
     */
    private String label;
    private float label_x;
    private float label_y;
    private float label_w;
    private float label_h;

    /**
     * TAG設定
     */
    private void setTAG() {
        if (id == null) {
            id = 0;
        } else {
            id = id + 1;
        }
        // TAG is static, so each construction appends its suffix to the one string all instances
        // share; after three buttons it ends with [id=0][id=1][id=2].
        TAG += "[id=" + id + "]";
    }

    /**
     * コンストラクタ
     * 
     * @param x
     * @param y
     * @param w
     * @param h
     * @param r
     * @param g
     * @param b
     * @param a
     * @param label
     * @param image_normal
     * @param image_focus_in
     * @param image_focus_out
     * @param isFlipHorizontal
     */
    public ImageButton(float x, float y, float w, float h, float r, float g,
            float b, float a, String label, TextureRegion image_normal,
            TextureRegion image_focus_in, TextureRegion image_focus_out,
            int isFlipHorizontal) {

        // 親クラスコンストラクタ実行
        super(x, y, w, h, r, g, b, a, isFlipHorizontal);
        // TAG設定
        setTAG();
        // 状態ID設定
        this.stateId = STATE_OFF;
        // 画像ID設定
        this.imageId = IMAGE_NORMAL;
        // アニメーションID設定
        this.setAnimeId(ANIME_FILTER);
        // ラベル設定
        this.label = label;
        // The label layout is computed here from the parent's bounds at construction; setFix
        // recomputes it once an image is fitted.
        setLabelFix();

        // 画像取得
        this.image_normal = image_normal;
        this.image_focus_in = image_focus_in;
        this.image_focus_out = image_focus_out;
    }

    /**
     * タッチ入力による状態更新
     */
    public boolean update(int type, Vector2 touchPoint) {
        boolean check = false;

        // Only the on and off states react to touches; locked and STATE_NONE (which has no case)
        // leave imageId as it is.
        switch (stateId) {
        case STATE_ON:
        case STATE_OFF:
            // Resets to the normal image first, so a touch outside the rectangle, or an event type
            // not listed, clears any earlier focus highlight.
            imageId = IMAGE_NORMAL;
            if (isHit(touchPoint.x, touchPoint.y)) {

                switch (type) {
                case TouchEvent.TOUCH_DOWN:
                    // 表示画像
                    imageId = IMAGE_FOCUSED;
                    Assets.playSound(Assets.se_click_down);
                    break;
                case TouchEvent.TOUCH_UP:
                    // 表示画像
                    imageId = IMAGE_NORMAL;
                    // A release over the button latches STATE_ON. Down and drag events only change
                    // the image. The on state stays through later touches until buttonOff is
                    // called, because STATE_ON also takes this branch.
                    stateId = STATE_ON;
                    Assets.playSound(Assets.se_click_up);
                    break;
                case TouchEvent.TOUCH_DRAGGED:
                    // 表示画像
                    imageId = IMAGE_FOCUSED;
                    break;
                }

            }

            break;
        case STATE_LOCK:
            break;
        }
        return check;
    }

    /**
     * 描画
     * 
     * @param batcher
     */
    public void draw(SpriteBatcher batcher) {
        // IMAGE_INVISIBLE and IMAGE_MAX draw nothing. With ANIME_FILTER, the focused or locked
        // region is layered over the normal image and label. With ANIME_REPLACE, that region is
        // drawn instead of the normal image, with the label on top.
        switch (imageId) {
        case IMAGE_INVISIBLE:
        case IMAGE_MAX:
            break;
        case IMAGE_NORMAL:
            // 通常の場合
            draw(batcher, image_normal);
            // ラベル表示
            drawLabel(batcher);
            break;
        case IMAGE_FOCUSED:
            switch (animeId) {
            case ANIME_FILTER:
                // 下画像
                draw(batcher, image_normal);
                // ラベル表示
                drawLabel(batcher);

                // 上画像
                draw(batcher, image_focus_in);
                break;
            case ANIME_REPLACE:
                // 上画像
                draw(batcher, image_focus_in);
                // ラベル表示
                drawLabel(batcher);

                break;
            }
            break;
        case IMAGE_LOCKED:
            switch (animeId) {
            case ANIME_FILTER:
                // 下画像
                draw(batcher, image_normal);
                // ラベル表示
                drawLabel(batcher);

                // 上画像
                draw(batcher, image_focus_out);
                break;
            case ANIME_REPLACE:
                // 上画像
                draw(batcher, image_focus_out);
                // ラベル表示
                drawLabel(batcher);

                break;
            }
            break;
        }

    }

    /**
     * ラベルを書く
     */
    public void drawLabel(SpriteBatcher batcher) {

    }

    /**
     * @param b
     *            ロックするかどうか
     */
    public void setLock(boolean b) {
        // Locking also sets the locked image so draw shows it at once; unlocking returns to off,
        // dropping any latched on state.
        if (b) {
            stateId = STATE_LOCK;
            imageId = IMAGE_LOCKED;
        } else {
            stateId = STATE_OFF;
            imageId = IMAGE_NORMAL;
        }
    }

    /**
     * @param b
     *            表示するかどうか
     */
    public void setVisible(boolean b) {
        // Hiding uses STATE_NONE, which update ignores, so a hidden button neither draws nor
        // responds to touches; showing it again resets it to off.
        if (b) {
            stateId = STATE_OFF;
            imageId = IMAGE_NORMAL;
        } else {
            stateId = STATE_NONE;
            imageId = IMAGE_INVISIBLE;
        }
    }

    /**
     * @return boolean
     */
    public boolean isButtonOn() {
        if (stateId == STATE_ON) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * ボタンをOFF状態に戻す
     */
    public void buttonOff() {
        // Only clears the state; imageId is left for the next update or setter to change.
        stateId = STATE_OFF;
    }

    /**
     * @return image
     */
    public TextureRegion getImage() {
        return image_normal;
    }

    /**
     * @param image_normal
     * @param image_focus_in
     * @param image_focus_out
     *            セットする image
     */
    public void setImage(TextureRegion image_normal,
            TextureRegion image_focus_in, TextureRegion image_focus_out) {
        // Null arguments leave the current region in place, so one region can be swapped without
        // passing the other two.
        if (image_normal != null) {
            this.image_normal = image_normal;
        }
        if (image_focus_in != null) {
            this.image_focus_in = image_focus_in;
        }
        if (image_focus_out != null) {
            this.image_focus_out = image_focus_out;
        }
    }

    /**
     * @return the imageId
     */
    public int getImageId() {
        return imageId;
    }

    /**
     * @param imageId
     *            セットする imageId
     */
    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    /**
     * @return the animeId
     */
    public int getAnimeId() {
        return animeId;
    }

    /**
     * @param animeId
     *            セットする animeId
     */
    public void setAnimeId(int animeId) {
        this.animeId = animeId;
    }

    /**
     * Fits to the normal image only, and does nothing until one is set.
     */
    public void setFix(int type) {
        if (image_normal != null) {
            super.setFix(image_normal, type);
            setLabelFix();
        }
    }

    /**
     * @return label
     */
    public String getLabel() {
        return label;
    }

    /**
     * @param label
     *            セットする label
     */
    public void setLabel(String label) {
        // Changing the label does not rerun setLabelFix; call setFix or setLabelFix afterwards to
        // refresh the label layout.
        this.label = label;
    }

    public void setLabelFix() {
        if (label != null) {
            label_x = getImagex();
            label_y = gety() - 1;
            // Same layout as at construction; for example, width 120 and label "OK" give a cell
            // width of 120 / (2 - 1) = 120.
            label_w = ((getw()) / (label.length()-1));
            label_h = (geth() * 0.65f);
        }

    }
}
