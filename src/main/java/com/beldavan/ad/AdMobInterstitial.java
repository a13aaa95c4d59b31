/*
 * Implements the interstitial hooks with AdMob's InterstitialAd. loadCustom creates the ad and
 * requests it using the unit id in the first underscore field. Its AdListener turns ad events into
 * the base callbacks; onLoadSuccess sets the flag that AdInterstitialBase's polling waits for.
 * showCustom displays the ad only if it reports loaded.
 */
package com.beldavan.ad;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.player.UnityPlayer;

/**
 * 各媒体ごとの AdMob Interstitial
 */
public class AdMobInterstitial extends AdInterstitialBase {

    /**
     * Replaced by each loadCustom call; the listener ignores events while it is null.
     */
    private InterstitialAd interstitialAd = null;

    @Override
    protected void loadCustom() {
        Log.i("AdMobInterstitial.loadCustom", "AdMobInterstitial.loadCustom");

        String[] params = getParamsToArray();

        // With no parameters this returns without a failure callback, so the base load ends only
        // when its timeout fires.
        if (params == null || params.length <= 0)
            return;

        //広告ユニットID取得
        String adUnitId = params[0];//広告ユニットID


        if (UnityPlayer.currentActivity == null)
            return;

        // An empty first field fails at once: params "_x" splits to {"", "x"}.
        if (adUnitId == null || adUnitId.length() <= 0) {
            Log.i("AdMobInterstitial.loadCustom.adUnitId", "NULL");
            onLoadFailure();
            return;
        }


        //作成
        interstitialAd = new InterstitialAd(UnityPlayer.currentActivity);
        //広告ユニットIDを設定します。
        interstitialAd.setAdUnitId(adUnitId);

        //イベント作成
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd == null)
                    return;

                Log.i("AdMobInterstitial.loadCustom.interstitialAd.setAdListener.onAdLoaded", "onAdLoaded");
                //イベント発動
                onLoadSuccess();
            }

            public void onAdFailedToLoad(int error) {
                if (interstitialAd == null)
                    return;

                Log.i("AdMobInterstitial.loadCustom.interstitialAd.setAdListener.onAdFailedToLoad", "errorCode : " + error);
                //イベント発動
                onLoadFailure();
            }

            // Opening the ad counts as show success, which in the base also hides the progress
            // dialog.
            @Override
            public void onAdOpened() {
                if (interstitialAd == null)
                    return;

                Log.i("AdMobInterstitial.loadCustom.interstitialAd.setAdListener.onAdLoaded", "onAdOpened");
                //イベント発動
                onShowSuccess();
            }

            // Closing the ad counts as close success.
            @Override
            public void onAdClosed() {
                if (interstitialAd == null)
                    return;

                Log.i("AdMobInterstitial.loadCustom.interstitialAd.setAdListener.onAdLoaded", "onAdClosed");
                //イベント発動
                onCloseSuccess();
            }

            public void onAdLeftApplication() {
                if (interstitialAd == null)
                    return;

                Log.i("AdMobInterstitial.loadCustom.interstitialAd.setAdListener.onAdLoaded", "onAdLeftApplication");
                //イベント発動
                onLeaveApplication();
            }

        });


        // loadAd only starts the request; completion reaches the listener above, which sets the
        // base flag through onLoadSuccess.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

    }

    @Override
    protected void showCustom() {
        Log.i("AdMobInterstitial.showCustom", "AdMobInterstitial.showCustom");

        if (interstitialAd == null) {
            onShowFailure();
            return;
        }

        // The ad's own loaded state is checked, not the base flag; if the ad is not ready, the
        // show fails.
        if (interstitialAd.isLoaded()) {

            onShowStart();
            interstitialAd.show();

        } else {
            onShowFailure();
        }
    }
}
