/*
 * On each broadcast, asks a web service whether to show a notification, sending the stored
 * last-access time and the device's country code; nothing is sent unless a non-empty last-access
 * time is stored. The request runs on a separate thread while goAsync keeps the broadcast alive,
 * and finish is called once the work ends or fails. When the reply's display_flag is 1, its
 * message fields fill a notification that opens HamsterLifeActivity.
 */
package com.torsaria.framework.impl;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.torsaria.android.utility.RestWebServiceClient;
import com.torsaria.android.utility.Util;
import com.beldavan.namsterlife.HamsterLifeActivity;
import com.beldavan.namsterlife.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.json.JSONTokener;

public class HamsterLifeBroadcastReceiver extends BroadcastReceiver {
    public final static String NOTIFICATION_BAR_PREFERENCE = "notification_bar_pref";
    public final static String URL_NOTIFICATION_MSG = "http://203.0.113.10:8080/hamsterlifeweb/display_notification_message.rs";
    /**
     * Only read here; when absent, the empty default makes onReceive return before any request.
     */
    public final static String KEY_LAST_ACCESS_TIME = "key_last_access_time";

    private SharedPreferences notificationPref;

    private NotificationManager nm;

    @Override
    public void onReceive(Context ctx, Intent intent) {
        notificationPref = ctx.getSharedPreferences(NOTIFICATION_BAR_PREFERENCE, Context.MODE_PRIVATE);
        String lastAccessTime = notificationPref.getString(KEY_LAST_ACCESS_TIME, "");
        String cCode = "";
        try {
            Resources r = ctx.getResources();
            // Country of the current configuration's locale; any exception leaves it empty so the
            // request still goes out.
            cCode = r.getConfiguration().locale.getCountry();
        } catch (Exception ex) {
            cCode = "";
        }

        if (lastAccessTime == null || lastAccessTime.length() <= 0) {
            return;
        }

        // The server is asked on a thread of its own, as the network may not be used on the main
        // thread that onReceive runs on.
        final PendingResult pendingResult = goAsync();
        // Copied into a final local so the anonymous Runnable can read it.
        final String countryCode = cCode;
        Util.postThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // check notification message from server
                    // the server receives a POST request

                    // encapsulate the data for post
                    RestWebServiceClient serviceClient = new RestWebServiceClient(URL_NOTIFICATION_MSG);
                    List<NameValuePair> params = new ArrayList<NameValuePair>();
                    params.add(new BasicNameValuePair("lastAccess", lastAccessTime));
                    params.add(new BasicNameValuePair("countryCode", countryCode));

                    String resultData = serviceClient.webPost("", params);

                    // parse the response result
                    JSONTokener jsonParser = new JSONTokener(resultData);
                    // A reply that is not a JSON object, or lacks display_flag, throws and ends in
                    // the empty catch with no notification.
                    JSONObject jsonObj = (JSONObject)jsonParser.nextValue();

                    int displayFlag = jsonObj.getInt("display_flag");
                    if (displayFlag == 1) {
                        nm = (NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE);

                        CharSequence contentTitle = jsonObj.getString("msg_header");
                        CharSequence contentText = jsonObj.getString("msg_body1");
                        // Set the info for the views that show in the notification panel.
                        PendingIntent contentIntent = PendingIntent.getActivity(ctx, 0, new Intent(ctx, HamsterLifeActivity.class), 0);
                        // msg_body2 becomes the ticker text, shown with the app icon and the
                        // current time.
                        Notification notif = new Notification(R.drawable.icon, jsonObj.getString("msg_body2"), System.currentTimeMillis());
                        notif.setLatestEventInfo(ctx, contentTitle, contentText, contentIntent);
                        // Fixed id 101, so a newer message replaces the one still shown rather
                        // than adding another.
                        nm.notify(101, notif);
                    }
                } catch (Exception e) {
                } finally {
                    // Runs on success and failure alike, releasing the broadcast held open by
                    // goAsync.
                    pendingResult.finish();
                }
            }
        });
    }
}
