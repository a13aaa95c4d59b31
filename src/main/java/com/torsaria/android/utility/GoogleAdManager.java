/*
 * Loads an interstitial ad and shows it at most once per calendar day. loadAd sends a request.
 * When the ad arrives, the listener compares today's yyyyMMdd stamp with the one saved in private
 * SharedPreferences, shows the ad only if they differ, then saves today's stamp. init, called by
 * the constructor, creates the ad object that loadAd uses.
 */
package com.torsaria.android.utility;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * GoogleAdMobを利用する.<br>
 * インタースティシャル広告を1日1回まで表示する.
 */
public class GoogleAdManager {

  public static final String ADMOB_INTERSTITIAL_PREFERENCE =
      "admob_interstitial_pref";

  public static final String KEY_LAST_AD_SHOW = "key_last_ad_show";

  private Activity     activity;

  private InterstitialAd interstitialAd;

  /**
   * コンストラクタ.
   * 
   * @param activity 利用するActivity
   */
  public GoogleAdManager(Activity activity) {
    this.activity = activity;

    init();
  }

  public void init() {
    interstitialAd = new InterstitialAd(activity, "YOUR_ADMOB_PUBLISHER_ID");

    interstitialAd.setAdListener(new AdListener() {

      @Override
      public void onReceiveAd(Ad ad) {
        // 広告を表示する
        if (ad == interstitialAd) {
          
          // 日が変わっていたら広告表示する
          SharedPreferences sharedPref =
              activity.getSharedPreferences(ADMOB_INTERSTITIAL_PREFERENCE,
                  Context.MODE_PRIVATE);
          // The empty default means no ad has been shown yet, so the first received ad is shown.
          String lastShowTime = sharedPref.getString(KEY_LAST_AD_SHOW, "");      
          SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
          String todayTimeStamp = df.format(new Date());
          // A stamp from an earlier day differs from today's, so an ad shows again after midnight;
          // a second ad received on the same day is not shown.
          if(lastShowTime.equals("") || !lastShowTime.equals(todayTimeStamp)){
            interstitialAd.show();
            Calendar currentTime = Calendar.getInstance();
            String currentTimeStr =
                new SimpleDateFormat("yyyyMMdd").format(currentTime.getTime());
            // commit writes synchronously, so the stamp is stored before this callback returns.
            sharedPref.edit().putString(KEY_LAST_AD_SHOW, currentTimeStr)
                .commit();
          }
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

  public void loadAd(){
    AdRequest adRequest  = new AdRequest();
    interstitialAd.loadAd(adRequest);
  }

}
