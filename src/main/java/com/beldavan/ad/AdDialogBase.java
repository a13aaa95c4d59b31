/*
 * Shows an AlertDialog with up to three buttons, each forwarding a Unity message, and can embed an
 * ad view that a subclass builds. load asks loadCustom for the view on the UI thread and stores it
 * in view. onLoadSuccess sets isLoaded, and show embeds the view in its new dialog only when that
 * flag is set; otherwise the view is discarded. The ad sits in one LinearLayout container, parent,
 * which is created once and attached to each new dialog. Button presses and cancelling both call
 * close, which runs only the close callbacks.
 */
package com.beldavan.ad;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.unity3d.player.UnityPlayer;

/**
 * すべてのIH DialogBase interface 親クラス
 */
public abstract class AdDialogBase extends AdBase {

    //ダイアログ
    private AlertDialog alertDialog = null;
    //広告
    private View view = null;
    //親クラス
    private LinearLayout parent = null;


    /**
     * Set by onLoadSuccess and cleared by removeView; a load that has not reported success by the
     * time show runs loses its view.
     */
    private boolean isLoaded = false;

    /*********************
     * PUBLIC
     *********************/
    //BEGIN DialogBase

    /**
     * 広告の読み込み
     *
     * @param gameObjectName
     * @param callbackMethodName
     * @param params             NULL OR 追加のパラメーター "abc_xyz"
     */
    public void load(final String gameObjectName, final String callbackMethodName, final String params) {
        super.load(gameObjectName, callbackMethodName);

        if (UnityPlayer.currentActivity == null)
            return;

        try {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    try {
                        // Drops the previous ad view and resets isLoaded before requesting a new
                        // one.
                        removeView();


                        // "abc_xyz" becomes {"abc","xyz"} (limit -1 keeps trailing empty fields);
                        // with null or empty params, loadCustom receives an empty array.
                        if (params != null && params.length() > 0) {
                            view = loadCustom(params.split("_", -1));
                        } else {
                            view = loadCustom();
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                        onLoadFailure();
                    }

                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
            onLoadFailure();
        }
    }


    //コールバックメソッド名、送信するパラメーター

    /**
     * @param icon
     * @param title
     * @param message
     * @param positiveTitle          NULL OR 文字配列
     * @param positiveGameObjectName
     * @param positiveMethod
     * @param positiveValue
     * @param neutralTitle           NULL OR 文字配列
     * @param neutralGameObjectName
     * @param neutralMethod
     * @param neutralValue
     * @param negativeTitle          NULL OR 文字配列
     * @param negativeGameObjectName
     * @param negativeMethod
     * @param negativeValue
     */
    public void show(final int icon, final String title, final String message,
                     final String positiveTitle, final String positiveGameObjectName, final String positiveMethod, final String positiveValue,
                     final String neutralTitle, final String neutralGameObjectName, final String neutralMethod, final String neutralValue,
                     final String negativeTitle, final String negativeGameObjectName, final String negativeMethod, final String negativeValue

    ) {
        if (UnityPlayer.currentActivity == null)
            return;

        try {

            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    try {
                        // Each show builds a new dialog. createDialog returns null when no button
                        // has a non-empty title, and then nothing is shown and no show callback
                        // fires.
                        alertDialog = createDialog(icon, title, message,
                                positiveTitle, positiveGameObjectName, positiveMethod, positiveValue,
                                neutralTitle, neutralGameObjectName, neutralMethod, neutralValue,
                                negativeTitle, negativeGameObjectName, negativeMethod, negativeValue
                        );

                        if (alertDialog == null)
                            return;

                        // An ad whose load has not reported success is removed instead of
                        // embedded, and the dialog opens without it.
                        if (isLoaded) {
                            //Dialog に設定
                            setViewInDialog(view, alertDialog);
                        } else {
                            //広告だけ削除
                            removeView();
                        }

                        //開始
                        onShowStart();
                        alertDialog.show();
                        // Success is reported right after show() returns, not from any dialog
                        // event.
                        onShowSuccess();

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

        // The dialog is not dismissed here; button presses and cancelling already close an
        // AlertDialog themselves, so only the close callbacks run.
        try {
            onCloseStart();
            onCloseSuccess();
        } catch (Exception ex) {
            ex.printStackTrace();
            onCloseFailure();
        }
    }

    //END DialogBase

    /*********************
     * PRIVATE
     *********************/
    //BEGIN 内部メソッド

    private AlertDialog createDialog(
            final int icon, final String title, final String message,
            final String positiveTitle, final String positiveGameObjectName, final String positiveMethod, final String positiveValue,
            final String neutralTitle, final String neutralGameObjectName, final String neutralMethod, final String neutralValue,
            final String negativeTitle, final String negativeGameObjectName, final String negativeMethod, final String negativeValue
    ) {
        if (UnityPlayer.currentActivity == null)
            return null;

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(UnityPlayer.currentActivity);
            boolean hasButton = false;
            // Cancelable, so the back key dismisses the dialog and the cancel listener below calls
            // close.
            builder.setCancelable(true);

            // icon is a drawable resource id; zero or a negative value leaves the dialog without
            // an icon.
            if (icon > 0) {
                builder.setIcon(icon);
            }

            if (title != null && title.length() > 0) {
                builder.setTitle(title);
            }

            if (message != null && message.length() > 0) {
                builder.setMessage(message);
            }

            //positiveTitle
            if (positiveTitle != null && positiveTitle.length() > 0) {
                // The button sends its own game object, method and value to Unity, then calls
                // close. A null or empty title leaves the button out, and the same applies to the
                // neutral and negative buttons.
                builder.setPositiveButton(positiveTitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UnityPlayer.UnitySendMessage(positiveGameObjectName, positiveMethod, positiveValue);
                        close();
                    }
                });
                hasButton = true;
            }

            //neutralTitle
            if (neutralTitle != null && neutralTitle.length() > 0) {
                builder.setNeutralButton(neutralTitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UnityPlayer.UnitySendMessage(neutralGameObjectName, neutralMethod, neutralValue);
                        close();
                    }
                });
                hasButton = true;
            }

            //negativeTitle
            if (negativeTitle != null && negativeTitle.length() > 0) {
                builder.setNegativeButton(negativeTitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UnityPlayer.UnitySendMessage(negativeGameObjectName, negativeMethod, negativeValue);
                        close();
                    }
                });
                hasButton = true;
            }

            //キャンセル
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    close();
                }
            });

            // A dialog needs at least one button: with all three titles null or empty this returns
            // null, and show returns without showing anything.
            return hasButton ? builder.create() : null;

        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // Reached only when building the dialog threw.
        return null;
    }

    //END 内部メソッド

    /*********************
     * PROTECTED
     *********************/
    //BEGIN 内部メソッド

    protected void setViewInDialog(View view) {
        // Lets subclasses put a view into the dialog most recently built by show. Before any show
        // there is no dialog, so only a non-null view is stored.
        setViewInDialog(view, alertDialog);
    }

    //ダイアログにviewを追加
    private void setViewInDialog(View view, AlertDialog dialog) {
        // A non-null view is stored before the checks below, so it is kept even when no dialog
        // exists yet.
        if (view != null)
            this.view = view;

        if (UnityPlayer.currentActivity == null)
            return;

        if (dialog == null)
            return;

        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        viewParams.gravity = Gravity.CENTER;

        // The container is given to each dialog before it shows, taken out of the one before; while
        // the dialog shows, later calls only swap its contents.
        if (parent == null || !dialog.isShowing()) {
            parent = createParent();
            AdUtility.removeView(parent);
            dialog.setView(parent);
        }

        // Read before removeAd empties the container, so the same view can be added back.
        View adView = this.view;
        removeAd();

        if (adView != null) {
            int color = AdUtility.getViewBackgroundColor(adView);
            // Black is set while the view is added and the container is reloaded; the color read
            // above is restored afterwards.
            adView.setBackgroundColor(Color.BLACK);//反映タイミング

            parent.addView(adView);

            //更新
            AdUtility.reloadView(parent);

            adView.setBackgroundColor(color);
            // The centered, full-width, wrap-height params are applied after the view is already
            // in the container.
            adView.setLayoutParams(viewParams);
        }
    }

    /**
     * Detaches the ad view through AdUtility, forgets it and clears isLoaded with it.
     */
    protected void removeView() {
        AdUtility.removeView(view);
        view = null;

        isLoaded = false;
    }

    //広告のみ削除
    protected void removeAd() {
        // If no container exists yet, one is created first; either way, the container has no
        // children when this returns.
        if (parent == null) {
            parent = createParent();
            parent.addView(view);
        }
        parent.removeAllViews();

        parent.removeAllViewsInLayout();
    }

    /**
     * Returns the existing container when there is one, so each instance has at most one. The new
     * container is stored in parent as well as returned.
     */
    private LinearLayout createParent() {
        if (parent != null) {
            return parent;
        }
        parent = new LinearLayout(UnityPlayer.currentActivity);
        parent.setLayoutParams(AdUtility.MATCH_WRAP);
        return parent;
    }

    //END 内部メソッド

    /*********************
     * OVERRIDE
     *********************/
    //BEGIN コールバック

    @Override
    public void onLoadSuccess() {
        super.onLoadSuccess();


        // Set after the base callback runs; show reads it to decide whether to embed the view.
        isLoaded = true;
    }

    //END コールバック

    /*********************
     * ABSTRACT
     *********************/
    //BEGIN 各媒体での個別処理
    abstract protected View loadCustom(String... params);

    //END 各媒体での個別処理


}
