/*
 * A meter rectangle that builds three sub-rectangles at its own position: a full-size background,
 * and two slots at 80% width and 60% height for the off and on states, each paired with a
 * drawable. The range fields default to 0 through 100 in steps of 1.
 */
package com.beldavan.common.glbaseobject2;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.beldavan.common.glbaseobject.RectangleObject;

public class ImageMeter extends RectangleObject {
    private boolean activeFlg;
    private int meter = 0;
    private int meter_min = 0;
    private int meter_max = 100;
    private int meter_diff = 1;
    private int meter_buffer = 0;
    private RectangleObject meter_back;
    private Drawable meter_image_back;
    private RectangleObject meter_off;
    private Drawable meter_image_off;
    private RectangleObject meter_on;
    private Drawable meter_image_on;
    /**
     * ラベル
     */
    private String text;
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
     * @param image
     * @param image_on
     * @param image_off
     * @param font
     * @param isFlipHorizontal
     */
    public ImageMeter(float x, float y, float w, float h, float r, float g,
            float b, float a, Drawable image, Drawable image_on,
            Drawable image_off, Typeface font, int isFlipHorizontal) {

        // 親クラスコンストラクタ実行
        super(x, y, w, h, r, g, b, a, isFlipHorizontal);
        // メーター各種
        meter_back = new RectangleObject(x, y, w, h, r, g, b, a,
                isFlipHorizontal);
        meter_image_back = image;
        // The off and on slots take the same x, y as the background, so for a 200 by 50 meter each
        // slot is 160 by 30 at the background's origin.
        meter_off = new RectangleObject(x, y, w * 0.8f, h * 0.6f, r, g, b, a,
                isFlipHorizontal);
        meter_image_off = image_off;
        meter_on = new RectangleObject(x, y, w * 0.8f, h * 0.6f, r, g, b, a,
                isFlipHorizontal);
        meter_image_on = image_on;
    }
}
