package com.beldavan.common.glbaseobject2;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.beldavan.common.glbaseobject.RectangleObject;

/**
 * Rectangle for a message board; the constructor passes only geometry, colour and flip to the
 * super constructor.
 */
public class MessageBoard extends RectangleObject {
    public static final int TEXT_MAX = 3;

    private boolean activeFlg = true;
    /**
     * 0 通常画像 1 ON時画像 2 OFF時画像
     */
    private int boardState;
    /**
     * キャラクターアイコン
     */
    /**
     * ボード画像
     */
    private Drawable boardImage;
    /**
     * ボタンOn画像
     */
    private Drawable boardImageOn;
    /**
     * ボタンOff画像
     */
    private Drawable boardImageOff;
    /**
     * ラベル
     */
    private String text;
    /**
     * 初期位置(X)
     */
    private float defaultX;
    /**
     * 初期位置(Y)
     */
    private float defaultY;
    /**
     * 初期(α値)
     */
    private int defaultA;
    /**
     * 目的位置(X)
     */
    private float targetX;
    /**
     * 目的位置(Y)
     */
    private float targetY;
    /**
     * α値
     */
    private int targetA;
    /**
     * 移動カウント
     */
    private int moveCount;
    /**
     * ボタン状態
     */
    public static final int BOARD_IMAGE = 0;
    /**
     * These match the boardState codes: BOARD_IMAGE is the normal image, BOARD_FOCUS_ON and
     * BOARD_FOCUS_OFF the on and off images.
     */
    public static final int BOARD_FOCUS_ON = 1;
    public static final int BOARD_FOCUS_OFF = 2;

    private Paint paint;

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
     * @param iconImage
     * @param image
     * @param image_on
     * @param image_off
     * @param font
     * @param isFlipHorizontal
     */
    public MessageBoard(float x, float y, float w, float h, float r, float g,
            float b, float a, Drawable iconImage, Drawable image,
            Drawable image_on, Drawable image_off, Typeface font,
            int isFlipHorizontal) {

        // 親クラスコンストラクタ実行
        super(x, y, w, h, r, g, b, a, isFlipHorizontal);

    }
}
