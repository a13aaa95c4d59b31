/*
 * Shows a reward offer dialog fetched from a web service. open records the display context and
 * starts a background thread. That thread resets the shared static state, downloads and sorts the
 * offer list, and takes the first offer that passes the click, display-count and interval rules
 * kept in SharedPreferences. For that offer it downloads the icon on the thread, then posts
 * dialogOpen to the UI handler; accepting grants coins, cash or tickets and opens the offer's URL.
 * When no offer qualifies after game end or app end, it posts the next screen's dialog instead.
 */
package com.beldavan.glgame.incentive;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.torsaria.android.utility.Constants;
import com.torsaria.android.utility.RestWebServiceClient;
import com.torsaria.android.utility.Util;
import com.torsaria.framework.impl.GLGame;
import com.beldavan.namsterlife.Assets;
import com.beldavan.namsterlife.HamsterLifeActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MyIncentiveDialog {
    private static final String TAG = "MyIncentiveDialog";
    /**
     * These statics are written by the loader thread. adParams keeps the chosen offer after the
     * loop breaks, and the dialog and its OK listener read it later on the UI thread.
     */
    public static List<IncentiveParamsDto> adParamsList;
    public static IncentiveParamsDto adParams;
    public static Drawable adBitmapDrawable;

    private static IncLoadThread mIncenThread;// ロード中Thread
    public static boolean isLoading;
    public static boolean isReady;

    private static GLGame gLGame;

    public static final int DISP_APP_START = 1;
    public static final int DISP_GAME_START = 2;
    public static final int DISP_GAME_END = 3;
    public static final int DISP_APP_END = 4;

    public static int dispType;

    public static final String KEY_ACT_COUNT = "key_act_count";
    public static final String KEY_LAST_AD_SHOW = "key_last_ad_show";
    public static final String KEY_CLICK_FLG_ = "key_click_flg_";
    public static final String KEY_DISP_COUNT_ = "key_disp_con_";

    public MyIncentiveDialog(GLGame gLGame) {
        // Assigns the static field, so the most recently constructed instance's game receives
        // rewards and the fallback dialogs.
        this.gLGame = gLGame;
        // 起動回数を取得し、1加算して保存する
        int actCount = Util.cAct.getSharedPreferences(KEY_ACT_COUNT, Context.MODE_PRIVATE).getInt(
                KEY_ACT_COUNT, 0);
        // Each construction counts as one app start. For interval type 1, checkParams shows an
        // offer only when this count is a multiple of the interval.
        Util.cAct.getSharedPreferences(KEY_ACT_COUNT, Context.MODE_PRIVATE).edit()
                .putInt(KEY_ACT_COUNT, ++actCount).commit();
    }

    /**
     * Sets the static dispType, which the request sends as disp_type and the thread later uses to
     * choose the fallback dialog.
     */
    public void open(int dispType) {
        this.dispType = dispType;
        this.load();
    }

    private void load() {
        this.adParams = null;
        mIncenThread = new IncLoadThread();
        mIncenThread.start();// スレッド起動
    }

    private static void init() {
        isLoading = false;
        isReady = false;
        adParams = null;
        adBitmapDrawable = null;
    }

    /**
     * On any failure (network, parse or JSON shape), adParamsList becomes null and the thread goes
     * straight to the fallback. On success, the list is sorted by ascending id so the lowest id is
     * tried first.
     */
    private void loadAdParams() {
        List<IncentiveParamsDto> alist = new ArrayList<IncentiveParamsDto>();
        RestWebServiceClient restClient = new RestWebServiceClient(Constants.INCENTIVE_1);

        Map<String, String> params = new HashMap<String, String>();
        params.put("device_id", String.valueOf(Util.getDeviceId()));
        params.put("country_code", String.valueOf(Util.getCountryCode()));
        params.put("disp_type", String.valueOf(dispType));
        try {
            String responseData = restClient.webGet("", params);
            JSONObject obj = (JSONObject) new JSONTokener(responseData)
                    .nextValue();
            JSONArray arrayJson = obj.getJSONArray("incentive_list");
            for (int i = 0; i < arrayJson.length(); i++) {
                obj = arrayJson.getJSONObject(i);
                // Each array element is serialized back to text and mapped to the DTO by Gson, so
                // its field names must match the DTO's.
                alist.add(new Gson().fromJson(obj.toString(), IncentiveParamsDto.class));
            }

        } catch (Exception e) {
            adParamsList = null;
            return;
        }

        // IDでソート
        adParamsList = alist;
        Collections.sort(adParamsList, new AdParamsComparator());

    }

    private boolean checkParams() {
        if (adParams == null) {
            return false;
        }

        // クリックフラグを取得
        boolean clickFlg;
        String prefKey = getFlgPrefKey(adParams.getId());
        clickFlg = Util.cAct.getSharedPreferences(prefKey, Context.MODE_PRIVATE).getBoolean(
                prefKey, false);

        // 表示回数を取得
        int dispCount;
        prefKey = getDispcPrefKey(adParams.getId());
        dispCount = Util.cAct.getSharedPreferences(prefKey, Context.MODE_PRIVATE).getInt(prefKey,
                0);

        // isOneTimeOnly works as follows: 0 means no limit, -1 hides the offer once it has been
        // accepted, and any other value caps how often it is shown; for example, 3 hides it after
        // the third display.
        switch (adParams.getIsOneTimeOnly()) {
        case 0:
            break;
        case -1:
            if (clickFlg) {
                return false;
            }
            break;
        default:
            if (dispCount >= adParams.getIsOneTimeOnly()) {
                return false;
            }
            break;
        }

        // 時間制限
        long currentTime;
        long lastTime;
        long timeDiff;
        int actCount;
        switch (adParams.getIntervalType()) {
        case 0:
            currentTime = System.currentTimeMillis();
            lastTime = Util.cAct.getSharedPreferences(KEY_LAST_AD_SHOW, Context.MODE_PRIVATE)
                    .getLong(KEY_LAST_AD_SHOW, 0);
            // Counts whole hours since the last shown offer, truncated; for example, 90 minutes
            // gives 1, so an interval of 2 still blocks. The last-shown time is shared by all
            // offers and is 0 when nothing has been shown, which passes.
            timeDiff = (currentTime - lastTime) / 1000 / 60 / 60;
            if (timeDiff < adParams.getIntervalVolume()) {
                return false;
            }
            break;
        case 1:
            // アプリ起動回数を取得
            actCount = Util.cAct.getSharedPreferences(KEY_ACT_COUNT, Context.MODE_PRIVATE).getInt(
                    KEY_ACT_COUNT, 0);
            // An interval of 0 skips the modulo. Interval 3 allows the offer on starts 3, 6 and 9.
            // Interval types other than 0 and 1 apply no limit.
            if (adParams.getIntervalVolume() != 0) {
                if ((actCount % adParams.getIntervalVolume()) != 0) {
                    return false;
                }
            }
            break;
        }

        return true;
    }

    /**
     * 広告画像をロード
     */
    private void loadAdImages() {
        // Runs on the loader thread because it opens a network stream. With no image name,
        // adBitmapDrawable stays null as init left it, and the dialog is built without an icon.
        if (adParams == null || adParams.getImageName() == null) {
            return;
        }

        URL url = null;
        try {
            url = new URL("http://203.0.113.20/android" + adParams.getImageName() + "?");
        } catch (MalformedURLException e) {
        }

        InputStream input = null;
        try {
            input = url.openStream();
        } catch (IOException e) {
        }
        if (input != null) {
            adBitmapDrawable = new BitmapDrawable(BitmapFactory.decodeStream(input));
            try {
                input.close();
            } catch (IOException e) {
            }
        }
    }

    private void dialogOpen() {
        if (adParams == null) {
            return;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                Util.cAct);
        if (adBitmapDrawable != null) {
            alertDialogBuilder.setIcon(adBitmapDrawable);
        }
        // The title, message and each button are added only when their text is non-empty, so an
        // offer without OK text has no accept path.
        if (adParams.getTitle() != null && !adParams.getTitle().equals("")) {
            alertDialogBuilder.setTitle(adParams.getTitle());
        }

        if (adParams.getMessage() != null && !adParams.getMessage().equals("")) {
            alertDialogBuilder.setMessage(adParams.getMessage());
        }

        if (adParams.getTextOk() != null && !adParams.getTextOk().equals("")) {
            alertDialogBuilder.setPositiveButton(adParams.getTextOk(),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                int id) {
                            Assets.playSound(Assets.se_click_up);
                            // 報酬を付与
                            setReward(adParams);

                            // フラグをオンにする
                            String prefKey = getFlgPrefKey(adParams.getId());
                            Util.cAct
                                    .getSharedPreferences(prefKey, Context.MODE_PRIVATE)
                                    .edit()
                                    .putBoolean(prefKey, true)
                                    .commit();
                            Util.cAct.startActivity(new Intent(
                                    Intent.ACTION_VIEW, Uri.parse(adParams
                                            .getUrl())));
                            dialog.dismiss();
                        }
                    });
        }
        if (adParams.getTextNg() != null && !adParams.getTextNg().equals("")) {
            alertDialogBuilder.setNegativeButton(adParams.getTextNg(),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                int id) {
                            Assets.playSound(Assets.se_click_up);
                            dialog.dismiss();
                        }
                    });
        }
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        // The display count and last-shown time are updated as soon as the dialog is shown,
        // whether or not the user accepts.
        String prefKey = getDispcPrefKey(adParams.getId());
        int dispCount = Util.cAct.getSharedPreferences(prefKey, Context.MODE_PRIVATE).getInt(
                prefKey, 0);
        Util.cAct.getSharedPreferences(prefKey, Context.MODE_PRIVATE).edit()
                .putInt(prefKey, dispCount + 1).commit();// カウントアップ

        // 最終表示時刻を保存する
        long currentTime = System.currentTimeMillis();
        Util.cAct.getSharedPreferences(KEY_LAST_AD_SHOW, Context.MODE_PRIVATE).edit()
                .putLong(KEY_LAST_AD_SHOW, currentTime).commit();
    }

    private void setReward(IncentiveParamsDto params) {
        // Only positive volumes are granted: type 1 adds coins, 2 adds cash and 3 adds tickets to
        // the current user, and other types grant nothing.
        if (params.getIncentiveVolume() > 0) {

            switch (params.getIncentiveType()) {
            case 1:
                // コインゲット
                gLGame.addCoin(params.getIncentiveVolume(),
                        gLGame.currentUser);
                break;
            case 2:
                // 紅玉ゲット
                gLGame.addCash(params.getIncentiveVolume(),
                        gLGame.currentUser);
                break;
            case 3:
                // チケットゲット
                gLGame.addTicket(params.getIncentiveVolume(),
                        gLGame.currentUser);
                break;
            }
        }
    }

    /**
     * Per-offer keys serve as both the SharedPreferences file name and the key inside it.
     */
    private static String getFlgPrefKey(int id) {
        return KEY_CLICK_FLG_ + id;
    }

    private static String getDispcPrefKey(int id) {
        return KEY_DISP_COUNT_ + id;
    }

    public class AdParamsComparator implements Comparator<IncentiveParamsDto> {
        public int compare(IncentiveParamsDto params01, IncentiveParamsDto params02) {
            // Ids are compared as floats in ascending order; ids 7 and 3 return 1, so 3 sorts
            // first.
            float id01 = params01.getId();
            float id02 = params02.getId();
            return id01 > id02 ? 1 : (id01 < id02 ? -1 : 0);
        }
    }

    private class IncLoadThread extends Thread {
        public void run() {
            isLoading = true;
            // The dialog-open flag is raised for the whole load. It is lowered either inside the
            // posted UI task once the dialog is shown, or directly when nothing is shown.
            HamsterLifeActivity.setDialogOpenFlg(true);
            init();
            loadAdParams();
            // cc starts at the list size and drops once per rejected offer, so it reaches 0 only
            // when every offer failed. Breaking on the first accepted offer keeps it positive and
            // skips the fallback.
            int cc = 0;
            if (adParamsList != null) {
                if (adParamsList.size() > 0) {
                    cc = adParamsList.size();
                    for (IncentiveParamsDto param : adParamsList) {
                        adParams = param;
                        if (checkParams()) {
                            // ダイアログオープンとイメージのロード
                            loadAdImages();
                            Util.handler.post(new Runnable() {
                                public void run() {
                                    dialogOpen();// Viewの表示
                                    HamsterLifeActivity.setDialogOpenFlg(false);
                                }
                            });
                            break;
                        }
                        cc--;
                    }
                }
            }

            if (cc <= 0) {
                HamsterLifeActivity.setDialogOpenFlg(false);
                // With no offer to show, game end posts the home dialog and app end posts the exit
                // dialog on the UI thread; the start types simply finish. gLGame must be a
                // HamsterLifeActivity for these casts.
                switch (MyIncentiveDialog.dispType) {
                case DISP_GAME_END:
                    Util.handler.post(new Runnable() {
                        public void run() {
                            ((HamsterLifeActivity) gLGame).backHomeDialog();
                        }
                    });
                    break;
                case DISP_APP_END:
                    Util.handler.post(new Runnable() {
                        public void run() {
                            ((HamsterLifeActivity) gLGame).openAppExitDialog();
                        }
                    });
                    break;
                }
            }
            // isLoading drops as soon as the dialog task is posted, possibly before the dialog has
            // appeared.
            isLoading = false;
        }
    }
}
