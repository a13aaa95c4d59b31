/*
 * Wraps the Exchanger ad SDK for one Activity: the constructor starts the SDK with a gid, and the
 * show methods then request the full-screen or finish screen, with or without a listener. With the
 * listener attached, a non-cancelable spinner appears while the SDK waits. It is closed once the
 * screen appears or cannot be shown, and a short toast reports why the screen was refused or
 * dismissed.
 */
package com.beldavan.rewardad;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.cyvenor.Exchanger;
import com.cyvenor.ExchangerListener;

/**
 * Metapsアドサービスを利用する.<br>
 */

public class CyvenorAdManager {
  
  /**
   * Passed as the last argument to every Exchanger call, so the start and all show requests use
   * the same mode.
   */
  private static final boolean TEST_MODE = false;

  private Activity activity;

  /**
   * Spinner shared by the listener callbacks; it stays null until the first onStartWaiting, then
   * is kept for the isShowing checks.
   */
  private ProgressDialog progressDialog = null;
  
  private class MyExchangerListener implements ExchangerListener {
    @Override
    public void onStartWaiting(Activity activity) {
      // A spinner already on screen is left alone, so repeated waiting callbacks do not stack
      // dialogs.
      if (progressDialog != null && progressDialog.isShowing())
        return;
      progressDialog = new ProgressDialog(activity);
      progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      progressDialog.setMessage("Loading...");
      progressDialog.setCancelable(false);
      progressDialog.show();
    }

    @Override
    public void onShow(Activity activity) {
      if (progressDialog != null && progressDialog.isShowing())
        progressDialog.dismiss();
    }

    @Override
    public void onShowNotPossible(Activity activity, int cause) {
      // The spinner must be closed here too, since no onShow will follow to close it.
      if (progressDialog != null && progressDialog.isShowing())
        progressDialog.dismiss();

      String causeStr = "";
      if (cause == 2) { 
        causeStr = "All applications to display are installed on this device";
      } else if (cause == 3) {
        causeStr = "Not yet fully loaded";
      } else if (cause == 0) {
        causeStr = "No application to display";
      } else if (cause == 1) {
        causeStr = "UI changed";
      } else {
        // Any code outside 0 to 3 is reported with its number; for example, cause 7 gives "Cause
        // unknown (7)".
        causeStr = "Cause unknown (" + cause + ")";
      }
      Toast.makeText(activity, "Fullscreen can't be shown : " + causeStr,
          Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDismiss(Activity activity, int cause) {
      String causeStr = "";
      switch (cause) {
      case 0:
        causeStr = "Back button";
        break;
      case 1:
        causeStr = "Close button";
        break;
      case 2:
        causeStr = "Finish button";
        break;
      case 3:
        causeStr = "Click outside of FullScreen";
        break;
      case 4:
        causeStr = "Click on URL";
        break;
      case 5:
        causeStr = "Download an application";
        break;
      default:
        causeStr = "Unknown";
      }
      Toast.makeText(activity, "Fullscreen dismissed : " + causeStr,
          Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * 広告画面の表示待ち、表示、表示不可、終了の各状態を受け取るリスナー.
   */
  MyExchangerListener myExchangerListener = new MyExchangerListener();

  /**
   * コンストラクタ.
   * 
   * @param act 利用するActivity
   * @param gid 割り当てられたgid
   */
  public CyvenorAdManager(Activity act, String gid) {
    activity = act;
    //MetapsのSDKを開始。gidには割り当てられたgidを設定します。
    Exchanger.start(activity,gid,TEST_MODE);
  }

  public void showFullScreenWithout(){
    // With a null listener, no spinner or toast appears for this request.
    Exchanger.showFullScreen(activity, null, TEST_MODE);
  }
  public void showFullScreenWith(){
    Exchanger.showFullScreen(activity, myExchangerListener, TEST_MODE);
  }
    
  public void showFinishScreen(){
    Exchanger.showFinishScreen(activity, null, TEST_MODE);
  }

  public void showFinishScreenWith() {
    Exchanger.showFinishScreen(activity, myExchangerListener, TEST_MODE);
  }

}
