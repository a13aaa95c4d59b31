/*
 * Handles the install-referrer broadcast. The intent is first forwarded to any extra receivers
 * named in manifest metadata. The code then decodes the referrer, stores its utm_source, and saves
 * that source as a numeric type when it parses. Once, as tracked by a SharedPreferences flag, it
 * posts the source with a device identifier to the "referrer.url" metadata URL. saveType, loadType
 * and resetType share the static CONTEXT, which onReceive sets or which falls back to Unity's
 * current activity. They keep the type in a separate preference file.
 */
package com.torsaria.referrer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.torsaria.android.utility.RestWebServiceClient;
import com.unity3d.player.UnityPlayer;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

// AndroidManifest.xml に
//	<receiver android:name="com.torsaria.referrer.ReferrerReceiver" android:exported="true">
//	    <intent-filter>
//		<action android:name="com.android.vending.INSTALL_REFERRER" />
//	    </intent-filter>
//	</receiver>
// を追加する

public class ReferrerReceiver extends BroadcastReceiver {
	/**
	 * Set in onReceive from the metadata and read later by NetworkOperation on a background
	 * thread. An empty value means no post is made.
	 */
	public static String URL_REGISTER_REFERRER = "";
	private static final String SOURCE_PARAM = "utm_source";
	public static final String SHARED_PREF_REFERRER = "SHARED_PREF_REFERRER";
	public static final String KEY_SOURCE_SENT_STATUS = "key_source_sent";
	public static final String KEY_SOURCE_TYPE_STRING = "key_source_type_string";

	/**
	 * Shared by the static helpers. Once onReceive has stored its context here, they work even
	 * when Unity has no activity.
	 */
	private static Context CONTEXT;

	// 保存用キー
	private static final String PREF_KEY  = "ReferrerReceiver.PREF_KEY";
	private static final String TYPE_SAVE_KEY  = "ReferrerReceiver.TYPE_SAVE_KEY";

	// タイプセーブ
	private static void saveType(int type) {
		// Falls back to Unity's activity; if that is null too, the type is not saved and nothing
		// is reported.
		if (CONTEXT == null) {
			CONTEXT = UnityPlayer.currentActivity;
			if (CONTEXT == null)
				return;
		}
		try {
			SharedPreferences prefs = CONTEXT.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt(TYPE_SAVE_KEY, type);
			// commit writes synchronously before Unity is notified. The type is sent as text to
			// the "SaveType" method of the "Install Referrer" object, and only while an activity
			// exists.
			editor.commit();
			
			if (UnityPlayer.currentActivity != null) {
				UnityPlayer.UnitySendMessage("Install Referrer", "SaveType", String.valueOf(type));
			}
		} catch (Exception e) {
		}
	}
	// タイプロード
	public static int loadType(){
		if (CONTEXT == null) {
			CONTEXT = UnityPlayer.currentActivity;
			if (CONTEXT == null)
				return -1;
		}
		// -1 stands for no saved type, for a missing context, and for a read failure alike.
		int type = -1;
		try {
			SharedPreferences prefs = CONTEXT.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
			type = prefs.getInt(TYPE_SAVE_KEY, -1);
		} catch (Exception e) {
		}
		return type;
	}
	// リセット
	public static void resetType(){
		if (CONTEXT == null) {
			CONTEXT = UnityPlayer.currentActivity;
			if (CONTEXT == null)
				return;
		}
		try {
			SharedPreferences prefs = CONTEXT.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			// Writing -1 rather than removing the key leaves loadType with the same -1 it returns
			// when nothing was ever saved.
			editor.putInt(TYPE_SAVE_KEY, -1);
			editor.commit();
		} catch (Exception e) {
		}
	}
	
	// ※ 他のコールバックを受け取りたい場合は、ここで呼び出す(タグに com.beldavan.referrer.ReferrerReceiver_番号 を指定)
	protected void OtherOnReceive(Context context, Intent intent) {
		// Keys ending in 1, 2, 3 and so on are read until the first missing or empty one. Each
		// named class is created through its no-argument constructor and receives the same context
		// and intent. Any exception silently stops the rest of the chain.
		try {
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			for (int i = 1 ; ; i++) {
				String target = applicationInfo.metaData.getString("com.beldavan.referrer.ReferrerReceiver_" + i);
				if (target == null || target.length() <= 0) break;
				Class<?> clazz = Class.forName(target);
				if (clazz == null) break;
				BroadcastReceiver broadcastReceiver = (BroadcastReceiver)clazz.newInstance();
				broadcastReceiver.onReceive(context, intent);
			}
		} catch (Exception e) {
		}
	}
	
	// レシーバ
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// Forwarding comes before the action check, so the extra receivers get every intent this
		// receiver gets.
		OtherOnReceive(context, intent);
		
		// Stored so that the static type helpers have a context even when no Unity activity is
		// available.
		CONTEXT = context;
		
		try {
			// A null action throws here; the exception is caught and the method returns.
			if (intent == null || !intent.getAction().equals("com.android.vending.INSTALL_REFERRER")) return;
		} catch (Exception e) {
			return;
		}

		try {
			try {
				// 転送先URL取得
				PackageManager packageManager = context.getPackageManager();
				ApplicationInfo applicationInfo;
				applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				if (applicationInfo == null) return;
				URL_REGISTER_REFERRER = applicationInfo.metaData.getString("referrer.url");
				// Without a referrer.url the method returns before saving anything, so neither the
				// source nor the sent flag changes.
				if (URL_REGISTER_REFERRER == null || URL_REGISTER_REFERRER.length() <= 0) return;
			} catch (PackageManager.NameNotFoundException e) {}

			SharedPreferences preferences = context.getSharedPreferences(SHARED_PREF_REFERRER, Context.MODE_PRIVATE);
			
			TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			String deviceID = tm.getDeviceId();
			// When the telephony device ID is null or empty, the Wi-Fi MAC address is used
			// instead.
			if (deviceID == null || deviceID.length() <= 0) {
				WifiManager wm = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
				WifiInfo wInfo = wm.getConnectionInfo();
				deviceID = wInfo.getMacAddress();
			}

			String referrer = intent.getStringExtra("referrer");
			if (referrer != null && referrer.length() > 0) {
				// The whole referrer is decoded before it is split, so encoded separators become
				// real ones. For example, "utm_source%3D3%26utm_medium%3Dx" becomes
				// "utm_source=3&utm_medium=x", which gives the source "3".
				referrer = URLDecoder.decode(referrer, "UTF-8");
				Map<String, String> parameters = getQueryMap(referrer);
				String sourceString = parameters.get(SOURCE_PARAM);
				// The source is stored on every broadcast, including after the flag is set. It is
				// stored as null when utm_source is absent.
				preferences.edit().putString(KEY_SOURCE_TYPE_STRING, sourceString).commit();
				boolean sent = preferences.getBoolean(KEY_SOURCE_SENT_STATUS, false);

				// 数値のタイプなら保存してUnityへ送る
				try {
				// Only numeric sources are saved. A null source also makes parseInt throw
				// NumberFormatException, which is caught here.
				saveType(Integer.parseInt(sourceString));
				} catch(java.lang.NumberFormatException e){
				}
				
				if (!sent) {
					if (sourceString != null && sourceString.length() > 0) {
						// The flag is set as soon as the task starts and does not depend on
						// whether the post succeeds, so no second post is attempted.
						new NetworkOperation().execute(sourceString, deviceID );
						preferences.edit().putBoolean(KEY_SOURCE_SENT_STATUS, true).commit();
					} else {
						// 送る値が無くても送信済みにする
						preferences.edit().putBoolean(KEY_SOURCE_SENT_STATUS, true).commit();
					}
				}
			} else {
				// referrer が無くても送信済みにする
				preferences.edit().putBoolean(KEY_SOURCE_SENT_STATUS, true).commit();
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Splits the query on "&" and then on the first "=". A key with no "=" maps to "", and for a
	 * repeated key the last value wins. For example, "a=1=2&b" gives a="1=2" and b="".
	 */
	private Map<String, String> getQueryMap(String query) {
		String[] params = query.split("&");
		Map<String, String> map = new HashMap<String, String>();
		for (String param : params) {
			String[] pair = param.split("=", 2);
			map.put(pair[0], pair.length > 1 ? pair[1] : "");
		}
		return map;
	}

	/**
	 * The post runs on a background thread. Parameter 0 is the source and parameter 1 is the
	 * device ID, and appending "" turns a null ID into the text "null".
	 */
	private class NetworkOperation extends AsyncTask<String, String, Void> {
		@Override
		protected Void doInBackground(String... sourceString) {

			// The static URL is checked again when the task runs, because it is read at that time
			// rather than when the task was created.
			if (URL_REGISTER_REFERRER != null && URL_REGISTER_REFERRER.length() > 0) {
				RestWebServiceClient restClient = new RestWebServiceClient(URL_REGISTER_REFERRER);
				Log.i("URL_REGISTER_REFERRER:", URL_REGISTER_REFERRER + " device_id:" + sourceString[1]);
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("referrer_type", sourceString[0]+""));
				params.add(new BasicNameValuePair("device_id", sourceString[1]+""));
				restClient.webPost("",params);
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}
	}
}
