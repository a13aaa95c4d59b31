/*
 * A rectangle that draws one texture region and then its label. setFix passes the current region
 * and a type to the parent's setFix, then recomputes the label's position and size from the
 * resulting bounds.
 */
package com.beldavan.common.glbaseobject2;

import com.torsaria.framework.gl.SpriteBatcher;
import com.torsaria.framework.gl.TextureRegion;
import com.beldavan.common.glbaseobject.RectangleObject;

public class ImageBoard extends RectangleObject {
    private float label_x;
    private float label_y;
    private float label_w;
    private float label_h;

    /**
     * 画像
     */
    private TextureRegion region;
    /**
     * ラベル
     */
    public String label;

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
     * @param region
     * @param isFlipHorizontal
     */
    public ImageBoard(float x, float y, float w, float h, float r, float g,
            float b, float a, String label, TextureRegion region,
            int isFlipHorizontal) {
        super(x, y, w, h, r, g, b, a, isFlipHorizontal);
        this.region = region;
        this.label = label;
    }

    public void update() {

    }

    /**
     * The image is drawn first, so the label drawn second sits on top of it.
     */
    public void draw(SpriteBatcher batcher) {
        // 画像描画
        draw(batcher, region);
        // ラベル描画
        drawLabel(batcher);
    }

    /**
     * @return image
     */
    public TextureRegion getImage() {
        return region;
    }

    /**
     * @param region
     *            セットする image
     */
    public void setImage(TextureRegion region) {
        this.region = region;
    }
    /**
     * ラベルを書く
     */
    public void drawLabel(SpriteBatcher batcher) {

    }

    /**
     * Does nothing while no region is set, so the label layout is only recomputed after the parent
     * has been given a region to fit to.
     */
    public void setFix(int type) {
        if (region != null) {
            super.setFix(region, type);
            setLabelFix();
        }
    }

    public void setLabelFix() {
        if (label != null) {
            label_x = getImagex();
            label_y = gety() - 1;
            // The label cell width is the board width shared across one fewer than the label's
            // characters; for example, width 100 and a five-character label give 100 / 4 = 25.
            label_w = ((getw()) / (label.length()-1));
            label_h = (geth() * 0.65f);
        }

    }
}
