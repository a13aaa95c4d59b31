/*
 * Places a banner ad view, built by a subclass, at a caller-given rectangle inside a shared
 * RelativeLayout, and handles showing and removing it. load, show and close each post their view
 * work to the Unity activity's UI thread and return at once. Exceptions are reported through the
 * failure callbacks inherited from AdBase. The parent layout is fetched from AdUtility on first
 * load and reused. Each load replaces the single child container and clears isShow; show sets it,
 * so showCustom runs at most once per load. Subclasses supply loadCustom, showCustom and
 * closeCustom.
 */
package com.beldavan.ad;

import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.unity3d.player.UnityPlayer;

/**
 * すべてのIH BannerBase interface 親クラス
 */
public abstract class AdBannerBase extends AdBase {

    /**
     * Container fetched from AdUtility on first load and kept across loads; close drops it only
     * when AdUtility.removeView returns true.
     */
    protected RelativeLayout parent = null;
    /**
     * Wrapper around the current ad; there is at most one, because each load removes the previous
     * wrapper before adding its own.
     */
    protected RelativeLayout child = null;

    /**
     * Set by show once showCustom returns true and cleared by each load; close leaves it as is, so
     * after close, show does nothing until the next load.
     */
    private boolean isShow = false;

    /*********************
     * PUBLIC
     *********************/
    //BEGIN BannerBase

    /**
     * 広告の読み込み
     *
     * @param gameObjectName
     * @param callbackMethodName
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param params             NULL OR 追加のパラメーター "abc_xyz"
     */
    public void load(String gameObjectName, String callbackMethodName, final int left, final int top, final int right, final int bottom, final String params) {
        // Base state is recorded even when no activity exists; the early return below then skips
        // loading without a failure callback from this method.
        super.load(gameObjectName, callbackMethodName);

        if (UnityPlayer.currentActivity == null)
            return;

        try {

            // BannerはUIスレッドを使います
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        View v;

                        // Non-empty params are split on underscores with limit -1, which keeps
                        // trailing empty fields: "abc_xyz_" gives {"abc","xyz",""}. A null or
                        // empty string is passed as a one-element varargs array holding that
                        // value.
                        if (params != null && params.length() > 0) {
                            v = loadCustom(left, top, right, bottom, params.split("_", -1));
                        } else {
                            v = loadCustom(left, top, right, bottom, params);
                        }

                        //前の広告を削除
                        removeChild();

                        // parent is lazily fetched here, on the UI thread, and stays set until
                        // close manages to remove it.
                        if (parent == null) {
                            parent = AdUtility.getRelativeLayout();
                        }

                        // The wrapper is sized from the rectangle and placed by its top-left
                        // margins; e.g. left 0, top 100, right 320, bottom 150 gives a 320x50 box
                        // at margins 0,100.
                        RelativeLayout newChild = new RelativeLayout(UnityPlayer.currentActivity);
                        //サイズ
                        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(right - left, bottom - top);
                        //位置
                        lps.setMargins(left, top, 0, 0);

                        //中央寄せのレイアウト
                        LinearLayout linear = new LinearLayout(UnityPlayer.currentActivity);
                        // MATCH is a static AdUtility object, so setting its gravity here changes
                        // it for every place that uses the same object.
                        AdUtility.MATCH.gravity = Gravity.CENTER;
                        linear.setLayoutParams(AdUtility.MATCH);
                        linear.setGravity(Gravity.CENTER);
                        v.setLayoutParams(AdUtility.MATCH);

                        // The original background is read first, black is set while the view is
                        // attached, and the read color is then put back.
                        int color = AdUtility.getViewBackgroundColor(v);
                        v.setBackgroundColor(Color.BLACK);
                        linear.addView(v, AdUtility.MATCH);
                        v.setBackgroundColor(color);

                        newChild.addView(linear);

                        //レイアウト反映
                        child = newChild;
                        parent.addView(child, lps);

                        // A fresh load resets the flag, so the next show call runs showCustom
                        // again.
                        isShow = false;

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // Any failure here, including loadCustom returning null (which throws at
                        // setLayoutParams), is reported as a load failure.
                        onLoadFailure();
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
            // Covers failures in posting the Runnable itself.
            onLoadFailure();
        }
    }

    /**
     * 広告表示
     */
    public void show() {
        if (UnityPlayer.currentActivity == null)
            return;

        // Checked on the caller's thread before posting, and again on the UI thread, so of two show
        // calls queued before either runs only the first shows.
        if (isShow) {
            Log.i("AdBannerBase.show", "すでに表示済み");
            return;
        }

        try {

            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // isShow is set only when showCustom returns true, so a false result lets
                        // a later show try again.
                        if (!isShow && showCustom()) {
                            AdUtility.reloadView(parent);

                            isShow = true;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        onShowFailure();
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
            onShowFailure();
        }
    }

    /**
     * 広告非表示
     */
    public void close() {
        if (UnityPlayer.currentActivity == null)
            return;

        try {

            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The return value of closeCustom is ignored; the views are removed either
                        // way.
                        closeCustom();

                        if (parent != null) {
                            parent.removeAllViews();
                            child = null;

                            // parent is kept for reuse unless AdUtility.removeView reports that it
                            // removed it.
                            if (AdUtility.removeView(parent)) {
                                parent = null;
                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        onCloseFailure();
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
            onCloseFailure();
        }
    }

    //END BannerBase

    /*********************
     * PRIVATE
     *********************/
    //BEGIN 内部メソッド


    private void removeChild() {
        // Called only on the UI thread from load. parent is never null while child is set, because
        // child is assigned only after parent, and close clears child whenever it clears parent.
        if (child == null) {
            return;
        }
        child.setVisibility(View.INVISIBLE);
        parent.removeView(child);
        child = null;
    }

    //END 内部メソッド

    /*********************
     * abstract
     *********************/
    //BEGIN 各媒体での個別処理
    abstract protected View loadCustom(int left, int top, int right, int bottom, String... params);

    /**
     * Return true once the ad is displayed; only then does show record the banner as shown.
     */
    abstract protected boolean showCustom();

    abstract protected boolean closeCustom();
    //END 各媒体での個別処理


}
