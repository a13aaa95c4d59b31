/*
 * Loads and shows a full-screen ad. A UI-thread call into the subclass does the work, while a
 * background thread polls the volatile isLoad flag every 30 ms. load posts loadCustom, then polls
 * until onLoadSuccess sets isLoad or adOutTimeSecond seconds pass since start; it may then call
 * show itself. show polls the same way and waits until progressSecond has passed and the ad is
 * loaded, then posts showCustom. The callback overrides keep isLoad in step with load events and
 * hide the progress dialog on load failure and on every show and close outcome.
 */
package com.beldavan.ad;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.util.Calendar;

/**
 * すべてのIH InterstitialBase interface 親クラス
 */
public abstract class AdInterstitialBase extends AdBase {

    /**
     * Written by the callbacks and read by the polling threads, which is why it is volatile.
     */
    private volatile boolean isLoad = false;

    /**
     * Raw underscore-joined parameters from the last load, split when getParamsToArray is called.
     */
    private String params = "";
    /**
     * Millisecond time from which both polling loops measure elapsed seconds; shared, so an
     * automatic show after load keeps load's start time.
     */
    private long start = 0;

    /*********************
     * PUBLIC
     *********************/
    //BEGIN InterstitialBase

    /**
     * 広告の読み込み
     *
     * @param gameObjectName
     * @param callbackMethodName
     * @param isAutomaticallyShow
     * @param isProgress
     * @param progressSecond
     * @param adOutTimeSecond
     * @param params
     */
    public void load(String gameObjectName, String callbackMethodName, boolean isAutomaticallyShow, final boolean isProgress, final float progressSecond, final float adOutTimeSecond, String params) {
        Log.i("AdInterstitialBase.load.", "load");

        super.load(gameObjectName, callbackMethodName);

        // With no activity or no connection, load fails at once and no polling thread starts.
        if (UnityPlayer.currentActivity == null || !isConnected()) {
            onLoadFailure();
            return;
        }


        this.params = params;
        // Cleared here too, so the polling thread below cannot see the previous ad as ready before
        // the UI thread starts the new load.
        isLoad = false;

        try {

            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                public void run() {
                    onLoadStart();

                    //カスタムレイアウトの作成
                    loadCustom();
                }
            });

            // The clock starts after the Runnable is posted, so the timeout covers the wait for
            // the UI thread as well as the load itself.
            start = Calendar.getInstance().getTimeInMillis();
            final boolean isShow = isAutomaticallyShow;
            new Thread() {
                @Override
                public void run() {
                    setProgress(isProgress);

                    // For example, adOutTimeSecond 5 allows at most about 167 checks 30 ms apart
                    // before onLoadFailure. Success seen earlier breaks out and, with
                    // isAutomaticallyShow, hands over to show.
                    while (true) {
                        float s = (Calendar.getInstance().getTimeInMillis() - start) / 1000f;
                        if (isLoad) {
                            if (isShow) {
                                // isNewTime false keeps load's start time: with adOutTimeSecond 5
                                // and a 2 s load, show has about 3 s left before it times out.
                                show(false, isProgress, progressSecond, adOutTimeSecond);
                            }
                            break;
                        } else if (adOutTimeSecond <= s) {
                            onLoadFailure();
                            break;
                        } else {
                            try {
                                Thread.sleep(30);
                            } catch (InterruptedException e) {
                                onLoadFailure();
                                break;
                            }
                        }

                    }

                }
            }.start();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void show(final boolean isProgress, final float progressSecond, final float adOutTimeSecond) {
        show(true, isProgress, progressSecond, adOutTimeSecond);
    }


    /**
     * isNewTime chooses whether the timeout counts from now or from the start of the preceding
     * load.
     */
    private void show(boolean isNewTime, final boolean isProgress, final float progressSecond, final float adOutTimeSecond) {
        if (UnityPlayer.currentActivity == null || !isConnected()) {
            setProgress(false);
            onShowFailure();
            return;
        }

        // The public show restarts the clock; only the automatic show from load reuses the old
        // start time.
        if(isNewTime)
            start = Calendar.getInstance().getTimeInMillis();

        try {

            new Thread() {
                @Override
                public void run() {
                    setProgress(isProgress);

                    while (true) {
                        float s = (Calendar.getInstance().getTimeInMillis() - start) / 1000f;
                        // Both conditions must hold. With progressSecond 1.5, an ad already loaded
                        // shows at about 1.5 s, and an ad loaded at 3 s shows at 3 s. A timeout
                        // here is reported through onLoadFailure, which also clears isLoad and
                        // hides the progress dialog.
                        if (progressSecond <= s && isLoad) {
                            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                                public void run() {
                                    onShowStart();

                                    //カスタムの表示
                                    showCustom();
                                }
                            });
                            break;
                        } else if (adOutTimeSecond <= s) {
                            onLoadFailure();
                            break;
                        } else {
                            try {
                                Thread.sleep(30);
                            } catch (InterruptedException e) {
                                onLoadFailure();
                                break;
                            }
                        }

                    }

                }
            }.start();

        } catch (Exception ex) {
            onLoadFailure();
        }
    }


    //END InterstitialBase

    /*********************
     * PROTECTED
     *********************/
    //BEGIN 各媒体での個別処理
    protected String[] getParamsToArray() {
        // Limit -1 keeps trailing empty fields; null or empty params return null, which subclasses
        // must check.
        if (params != null && params.length() > 0) {
            return params.split("_", -1);
        }

        return null;
    }

    //END 各媒体での個別処理

    protected boolean setProgress(boolean isProgress) {
        // Called from the polling threads as well as from callbacks, so ProgressDialog is shown or
        // closed from whichever thread is current.
        if (isProgress) {
            ProgressDialog.show();
        } else {
            ProgressDialog.close();
        }

        return isProgress;
    }


    /***********
     * OVERRIDE
     ***********/
    //BEGIN イベント前のフラグ操作

    @Override
    public void onLoadStart() {
        // Cleared before the base callback, so anything reacting to the load start sees no ready
        // ad.
        isLoad = false;
        super.onLoadStart();
    }

    //END イベント前のフラグ操作

    //BEGIN イベント前後の処理
    @Override
    public void onLoadSuccess() {
        isLoad = true;
        super.onLoadSuccess();
    }

    @Override
    public void onLoadFailure() {
        // Also hides any progress dialog that load or show displayed.
        isLoad = false;
        super.onLoadFailure();

        setProgress(false);
    }

    @Override
    public void onShowStart() {
        super.onShowStart();
    }

    @Override
    public void onShowSuccess() {
        // The show and close outcomes below all hide the progress dialog after the base callback.
        super.onShowSuccess();

        setProgress(false);
    }

    @Override
    public void onShowFailure() {
        super.onShowFailure();

        setProgress(false);
    }

    @Override
    public void onCloseStart() {
        super.onCloseStart();

        setProgress(false);
    }

    @Override
    public void onCloseSuccess() {
        super.onCloseSuccess();

        setProgress(false);
    }

    @Override
    public void onCloseFailure() {
        super.onCloseFailure();

        setProgress(false);
    }

    @Override
    public void onClickAd() {
        super.onClickAd();
    }

    @Override
    public void onLeaveApplication() {
        super.onLeaveApplication();
    }

    @Override
    public void onReturnFromAd() {
        super.onReturnFromAd();
    }
    //END イベント前後の処理


    /*********************
     * ABSTRACT
     *********************/
    //BEGIN 各媒体での個別処理
    abstract protected void loadCustom();

    abstract protected void showCustom();

    //END 各媒体での個別処理


}
