/*
 * Loads an interstitial ad and shows it as soon as it is received, with no daily limit. The
 * constructor builds the ad object and its listener through init; load then sends a request, and
 * its arrival triggers the show.
 */
package com.torsaria.android.utility;

import android.app.Activity;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

/**
 * GoogleAdMobを利用する.<br>
 * 受信したインタースティシャル広告をすぐに表示する.
 */
public class InterstitialAdManager {

  public static final String ADMOB_INTERSTITIAL_PREFERENCE =
      "admob_interstitial_pref";

  public static final String KEY_LAST_AD_SHOW = "key_last_ad_show";

  private Activity     activity;

  private InterstitialAd interstitial;

  /**
   * コンストラクタ.
   * 
   * @param activity 利用するActivity
   */
  public InterstitialAdManager(Activity activity) {
    this.activity = activity;

    init();
  }

  public void init() {
    interstitial = new InterstitialAd(activity, "YOUR_ADMOB_INTERSTITIAL_ID");

    interstitial.setAdListener(new AdListener() {

      @Override
      public void onReceiveAd(Ad ad) {
        // 広告を表示する
        if (ad == interstitial) {
          // The identity check means only this manager's own ad is shown.
          interstitial.show();
        }
      }

      @Override
      public void onDismissScreen(Ad ad) {
      }

      @Override
      public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
      }

      @Override
      public void onLeaveApplication(Ad ad) {
      }

      @Override
      public void onPresentScreen(Ad ad) {
      }
    });
  }

  public void load(boolean isLoadOnce){
    AdRequest adRequest  = new AdRequest();
    // Each call sends a fresh request, so each successful load shows another ad.
    interstitial.loadAd(adRequest);
  }

}
