/*
 * Builds an AdMob AdView for the dialog from underscore parameters: params[0] is the ad unit id
 * and params[1] a Size code that chooses the format. The request starts immediately and the view
 * is returned before it finishes. AdListener events map onto the inherited load and
 * leave-application callbacks, so AdDialogBase marks the ad loaded when onAdLoaded fires.
 */
package com.beldavan.ad;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.player.UnityPlayer;

/**
 * 各媒体ごとの AdMob dialog
 */
public class AdMobDialog extends AdDialogBase {


    /**
     * Integer codes accepted in params[1]; each maps to the AdSize of the same name.
     */
    public static class Size {
        /**
         * enum Admob
         */
        public static final int BANNER = 0;
        public static final int MEDIUM_RECTANGLE = 1;
        public static final int FULL_BANNER = 2;
        public static final int LEADERBOARD = 3;
        public static final int SMART_BANNER = 4;
    }


    @Override
    protected View loadCustom(String... params) {
        // Fewer than two fields returns null without a failure callback: "unitid" alone stops
        // here, while "unitid_1" goes on.
        if (params == null || params.length < 2)
            return null;

        String adUnitId = params[0];//広告ユニットID

        AdSize adSize;
        if (UnityPlayer.currentActivity == null)
            return null;

        if (adUnitId == null || adUnitId.length() <= 0)
            return null;

        adSize = AdSize.BANNER;//デフォルト
        try {
            // Unknown numbers fall through the default label to BANNER, so 7 gives BANNER. A field
            // that is not a number, such as "x", throws, and the catch picks MEDIUM_RECTANGLE.
            switch (Integer.parseInt(params[1])) {
                default:
                case Size.BANNER:
                    adSize = AdSize.BANNER;
                    break;
                case Size.MEDIUM_RECTANGLE:
                    adSize = AdSize.MEDIUM_RECTANGLE;
                    break;
                case Size.FULL_BANNER:
                    adSize = AdSize.FULL_BANNER;
                    break;
                case Size.LEADERBOARD:
                    adSize = AdSize.LEADERBOARD;
                    break;
                case Size.SMART_BANNER:
                    adSize = AdSize.SMART_BANNER;
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            adSize = AdSize.MEDIUM_RECTANGLE;
        }

        AdView adView = null;
        try {
            adView = new AdView(UnityPlayer.currentActivity);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.i("com.beldavan.ad.AdMobDialog.loadExecute.view.setAdListener.onAdLoaded", "onAdLoaded");

                    //イベント発動
                    onLoadSuccess();
                }

                // A failed load becomes onLoadFailure, so isLoaded stays false and
                // AdDialogBase.show drops the view.
                public void onAdFailedToLoad(int error) {
                    Log.i("com.beldavan.ad.AdMobDialog.loadExecute.view.setAdListener.onAdFailedToLoad", "errorCode : " + error);

                    //イベント発動
                    onLoadFailure();
                }

                // Opening and closing of the ad are not forwarded to any callback.
                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdClosed() {

                }

                public void onAdLeftApplication() {
                    //イベント発動
                    onLeaveApplication();
                }
            });

            adView.setAdUnitId(adUnitId);
            adView.setAdSize(adSize);
            adView.setLayoutParams(AdUtility.WRAP);

            //読み込み前に背景を黒にする
            int color = AdUtility.getViewBackgroundColor(adView);
            adView.setBackgroundColor(Color.BLACK);

            //開始
            onLoadStart();
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            adView.setBackgroundColor(color);

        } catch (Exception ex) {
            // A setup error reports failure and returns null, leaving AdDialogBase with no view.
            ex.printStackTrace();
            //イベント発動
            onLoadFailure();
            return null;
        }

        return adView;
    }

}
