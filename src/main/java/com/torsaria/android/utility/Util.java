/*
 * Static helpers shared across the app that cache device, display, identity, locale, version and
 * date values read through applicationContext. They also hold a database adapter, an analytics
 * holder, a loading dialog and flags filled from a server reply. applicationContext must be set
 * before any getter runs, and cAct and handler before the dialogs are used, because the getters
 * read these fields without a null check. Most getters fill a static field on the first call and
 * return it afterwards. Several also persist values in SharedPreferences, so the user id, social
 * ids and last-seen version survive restarts.
 */
package com.torsaria.android.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.torsaria.framework.impl.GLGame;
import com.beldavan.namsterlife.R;
import com.beldavan.namsterlife.sqlight.DatabaseAdapter;
import com.beldavan.namsterlife.sqlight.UserDto;
import com.google.android.apps.analytics.GoogleAnalyticsTracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Util {
	public final static boolean IS_DEBUG = false;
	/**
	 * Reference portrait size: setWindowSize fits a window with this 480:800 aspect ratio inside
	 * the display.
	 */
	public final static float DEFAULT_WIDTH = 480;
	public final static float DEFAULT_HEIGHT = 800;
	public final static int FALSE = 0, TRUE = 1;
	public static Context applicationContext = null;
	public static Activity cAct = null;
	public static Handler handler = null;
	public static LayoutInflater inflater = null;
	/**
	 * -1 marks a size not yet measured, and each getter measures again only while its field still
	 * holds -1.
	 */
	public static float displayWidth = -1;
	public static float displayHeight = -1;
	public static float windowWidth = -1;
	public static float windowHeight = -1;
	
	private static final String KEY_USE_ID = "com.beldavan.utillity.userid";
	private static String deviceId = null;
	private static int socialId = -1;
	private static String countryCode = null;
	private static String userId =null;
	private static DatabaseAdapter dbAdapter = null;
	private static Display display = null;
	private static SimpleDateFormat dateFormat = null;
	private static SimpleDateFormat dateFormat2 = null;
	public static String appName = null;
	public static String appCode = null;
	public static String versionName = null;
	public static Analytics analytics = null;
	public static String page = null, category = null;
	private static String socialId2;
	
	/**
	 * Starts a new thread on each call and keeps no handle, so the caller cannot join or interrupt
	 * it.
	 */
	public static void postThread(Runnable proc) {
		Thread th = new Thread(proc);
		th.start();
	}
	
	public static Display getDisplay(){
		if(display == null)
			display = ((WindowManager)applicationContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		
		return display;
	}
	
	public static float getDisplayWidth(){
		if(displayWidth == -1){
			displayWidth = getDisplay().getWidth();
		}
		return displayWidth;
	}
	
	public static float getDisplayHeight(){
		if(displayHeight == -1){
			displayHeight = getDisplay().getHeight();
		}
		return displayHeight;
	}
	
	public static float getWindowWidth(){
		if(windowWidth == -1)
			setWindowSize();
			
		return windowWidth;
	}
	
	public static float getWindowHeight(){
		if(windowHeight == -1)
			setWindowSize();
		return windowHeight;
	}
	
	/**
	 * Fits the largest 480:800 rectangle inside the display. It first takes the full height and
	 * derives the width from it. If that width overflows the display, it takes the full width and
	 * derives the height instead. For a 1080x1920 display, 1920*480/800=1152 is more than 1080, so
	 * the window becomes 1080x1800. For 800x1280, the width 768 fits, so the window is 768x1280.
	 */
	public static void setWindowSize(){
		float kari_width, kari_height;
		// The display height is cut to a whole number first, although the sizes stay floats.
		kari_height = (int)getDisplayHeight();
		kari_width = kari_height * DEFAULT_WIDTH / DEFAULT_HEIGHT;
				
		if(kari_width > getDisplayWidth()){
			kari_width = getDisplayWidth();
			kari_height = getDisplayWidth() * DEFAULT_HEIGHT / DEFAULT_WIDTH;
		}
		
		windowWidth = kari_width;
		windowHeight = kari_height;
	}
	
	/***
	 * ＜dependence＞<br>
	 * android.permission.READ_PHONE_STATE <br>
	 * 
	 * @return デバイスID
	 */
	public static String getDeviceId(){
		TelephonyManager telephonyManager;
		
		// The telephony service is asked only once; after that the cached value is returned.
		if(deviceId == null){
			telephonyManager = ((TelephonyManager) applicationContext.getSystemService(Context.TELEPHONY_SERVICE));
			deviceId = telephonyManager.getDeviceId();
		}

		// A null id is stored as an empty string, and getUserId treats that as the cue to use its
		// stored fallback id.
		if(deviceId == null)
			deviceId = "";
		
		return deviceId;
	}
	
	/***
	 * ユーザーIDを割り当てます
	 * ＜dependence＞<br>
	 * Util.getDeviceId()
	 * 
	 * @return ユーザID
	 */
	public static String getUserId(){
		SharedPreferences pref;
		// Prefers the device id. Only when that id is empty does it use a generated id kept under
		// KEY_USE_ID, so the same fallback id is reused across launches. The literal "empty" is
		// the not-found default that the next line turns back into null.
		if(userId == null){
			if(getDeviceId().equals("")){
				pref = applicationContext.getSharedPreferences(KEY_USE_ID, Context.MODE_PRIVATE);
				//ユーザID
				userId = pref.getString(KEY_USE_ID, "empty");
				userId = userId.equals("empty") ? null : userId;

				if(userId == null){
					userId = createUserId();
					pref.edit().putString(KEY_USE_ID, userId).commit();
				}
			}else{
				userId = getDeviceId();
			}
		}
		
		return userId;
	}
		
	/**
	 * Builds the app name, "@" and a 14-digit yyyyMMddHHmmss time stamp, so two calls within the
	 * same second give equal ids.
	 */
	public static String createUserId() {
		return new StringBuilder(applicationContext.getString(R.string.app_name)).append("@").append(getDatetime14()).toString();
	}

	private static final String KEY_SOCIAL_ID = "com.beldavan.config.socialid";
	private static final String KEY_SOCIAL_ID2 = "com.beldavan.config.socialid2";
	/**
	 * Returns the cached or stored id when there is one. Otherwise it posts the user id, as both
	 * device_id and user_pass, reads social_id from the JSON reply and stores it. It also derives
	 * and stores socialId2. A failure before social_id is parsed is printed and leaves -1, so a
	 * later call tries the request again.
	 */
	public static int getSocialId(){
		SharedPreferences pref;

		if(socialId == -1){
			pref = applicationContext.getSharedPreferences(KEY_SOCIAL_ID, Context.MODE_PRIVATE);
			socialId = pref.getInt(KEY_SOCIAL_ID, -1);
		}
		
		if(socialId == -1){
			RestWebServiceClient restWebServiceClient = new RestWebServiceClient(Constants.URL_POST_LOAD_SOCIALID);
			List<NameValuePair> param = new ArrayList<NameValuePair>();
			param.add(new BasicNameValuePair("device_id", String.valueOf(Util.getUserId())));
			param.add(new BasicNameValuePair("user_pass", String.valueOf(Util.getUserId())));

			try {
				String rt_st = restWebServiceClient.webPost("",param);
				JSONObject json = (JSONObject) new JSONTokener(rt_st).nextValue();
				socialId = json.getInt("social_id");
				pref = applicationContext.getSharedPreferences(KEY_SOCIAL_ID, Context.MODE_PRIVATE);
				pref.edit().putInt(KEY_SOCIAL_ID, socialId).commit();
				// Adding 10000000 pads small ids to eight digits so that charAt(3) to charAt(7)
				// exist. For example, 1234 becomes "10001234", and the result is r r 3 r 1 4 0 2,
				// where each r is a random digit from 0 to 8 from nextInt(9).
				String socialId2Tmp = String.valueOf(socialId+10000000);
				Random rand = new Random();
				// The leading "" makes the + chain string concatenation; without it the first two
				// int terms would be added together.
				socialId2 = "" +
						rand.nextInt(9) +
						rand.nextInt(9) +
						socialId2Tmp.charAt(6) +
						rand.nextInt(9) +
						socialId2Tmp.charAt(4) +
						socialId2Tmp.charAt(7) +
						socialId2Tmp.charAt(3) +
						socialId2Tmp.charAt(5);
				pref = applicationContext.getSharedPreferences(KEY_SOCIAL_ID2, Context.MODE_PRIVATE);
				pref.edit().putString(KEY_SOCIAL_ID2, socialId2).commit();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return socialId;
	}
	
	/**
	 * Loads the value from the cache or preferences. Otherwise it obtains the social id, which may
	 * make the network call, and rebuilds the value with the same recipe and new random digits. It
	 * returns null when no social id can be had.
	 */
	public static String getSocialId2(){
		SharedPreferences pref;
		
		if(socialId2 == null){
			pref = applicationContext.getSharedPreferences(KEY_SOCIAL_ID2, Context.MODE_PRIVATE);
			socialId2 = pref.getString(KEY_SOCIAL_ID2, null);
		}
		
		if(socialId2 == null){
			int socialId = getSocialId();
			if(socialId != -1){
				String socialId2Tmp = String.valueOf(socialId+10000000);
				Random rand = new Random();
				socialId2 = "" +
				rand.nextInt(9) +
				rand.nextInt(9) +
				socialId2Tmp.charAt(6) +
				rand.nextInt(9) +
				socialId2Tmp.charAt(4) +
				socialId2Tmp.charAt(7) +
				socialId2Tmp.charAt(3) +
				socialId2Tmp.charAt(5);
				pref = applicationContext.getSharedPreferences(KEY_SOCIAL_ID2, Context.MODE_PRIVATE);
				pref.edit().putString(KEY_SOCIAL_ID2, socialId2).commit();
			}else{
				socialId2 =  null;
			}
		}
		
		return socialId2;
	}
	
	/**
	 * Takes the country of the current configuration's locale, falling back to an empty string
	 * when that is null.
	 */
	public static String getCountryCode() {
		if(countryCode == null)
			countryCode = applicationContext.getResources().getConfiguration().locale.getCountry();
		
		if(countryCode == null)
			countryCode = "";
		
		return countryCode;
	}
		
	/**
	 * Digits-only pattern, also used by getDatetime14 and createUserId; one shared instance is
	 * created on the first call.
	 */
	public static SimpleDateFormat getSimpleDateFormat14(){
		if(dateFormat == null)
			dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.JAPAN);

		return dateFormat;
	}
	
	public static SimpleDateFormat getSimpleDateFormat8(){
		if(dateFormat2 == null)
			dateFormat2 = new SimpleDateFormat("yyyyMMdd", Locale.JAPAN);
		
		return dateFormat2;
	}
	
	public static String getDatetime14(){
		return getSimpleDateFormat14().format(new Date());
	}
	
	
	public static String getAppName() {
		if(appName == null)
			appName = applicationContext.getString(R.string.app_name);

		return appName;
	}
	
	public static String getAppCode() {
		if(appCode == null)
			appCode = applicationContext.getString(R.string.app_code);
		
		return appCode;
	}

	/**
	 * Falls back to "Unknown" when the package lookup fails, and caches whichever value it gets.
	 */
	public static String getVersionName() {
		if(versionName == null){
			try {
				versionName = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA).versionName;
			} catch (PackageManager.NameNotFoundException e) {
				versionName = "Unknown";
			}
		}
		return versionName;
	}

	/**
	 * Opens the adapter only once; termDB clears it so that a later initDB opens a new one.
	 */
	public static void initDB(){
		if(dbAdapter == null)
			dbAdapter = new DatabaseAdapter(applicationContext).open();
	}
	
	public static DatabaseAdapter getDatabaseAdapter(){
		return dbAdapter;
	}

	public static void resumeDB() {
	}

	public static void pauseDB() {
	}
	
	/**
	 * Must follow initDB, because it calls close on the adapter field directly.
	 */
	public static void termDB() {
		dbAdapter.close();
		dbAdapter = null;
	}
	
	/**
	 * True between initDB and termDB.
	 */
	public static boolean isOpenDB() {
		if(dbAdapter != null)
			return true;
		else
			return false;
	}
	
	public static boolean sendUserPoint(UserDto userDto) {
	    return false;
	}
	
	/**
	 * Creates the tracker wrapper only once, but replaces page and category on every call.
	 */
	public static void initAnalytics(String page_st, String category_st) {
		if(analytics == null)
			analytics = new Analytics(GoogleAnalyticsTracker.getInstance(), applicationContext);
		page = page_st;
		category = category_st;
	}
	
	/**
	 * Drops the wrapper, so the next initAnalytics builds a new one.
	 */
	public static void termAnalytics(){
		analytics = null;
		page = null;
		category = null;
	}
	
	public static final String KEY_VERSION_NAME = "com.beldavan.android.utility.versionname";
	public static final String preVersionName = "0.0.0";
	public static String newVersionName = "";
	public static String oldVersionName = "";
	
	/**
	 * Compares the stored version with the installed one. When they differ, it sends "New Install"
	 * if nothing was stored yet (the 0.0.0 default), or else "Update" labelled old_to_new, and
	 * then an "Install" event. It then stores the new version, so these events fire once per
	 * version. initAnalytics must run first, because analytics is used here directly.
	 */
	public static void checkVer(){
		SharedPreferences sp = applicationContext.getSharedPreferences(KEY_VERSION_NAME, Activity.MODE_PRIVATE);
		oldVersionName = sp.getString(KEY_VERSION_NAME, preVersionName);
		newVersionName = "";
		try {
			newVersionName = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		if(!newVersionName.equals(oldVersionName)) {
			if(oldVersionName.equals(preVersionName))
				analytics.trackEvent("Download", "New Install", "" + newVersionName, 1);
			else
				analytics.trackEvent("Download", "Update", oldVersionName + "_to_" + newVersionName,1);
			analytics.trackEvent("Download", "Install", "" + newVersionName, 1);
			sp.edit().putString(KEY_VERSION_NAME, newVersionName).commit();
		}
	}
	
	/**
	 * Holds a meaningful value only after checkVer has run.
	 */
	public static String getOldVersionName(){
		return oldVersionName;
	}
	
	public static String getCurrentVersionName(){
		return newVersionName;
	}
	
	/**
	 * Shows a horizontal progress dialog while isLoading is true. start shows the dialog and
	 * spawns a thread that polls the flag every 50 ms. Once stop clears the flag, that thread
	 * posts cancel to handler, which dismisses the dialog and resets its progress. A non-null
	 * progressThread marks the dialog as in use.
	 */
	public static class loadingDialog implements Runnable {
		/**
		 * Written on the UI thread and read by the polling thread, hence volatile.
		 */
		public volatile boolean isLoading = false;
		public Thread progressThread;
		public ProgressDialog progressDialog;

		/**
		 * Needs cAct and applicationContext to be set before construction.
		 */
		public loadingDialog() {
			progressDialog = new ProgressDialog(Util.cAct); 
			progressDialog.setIcon(R.drawable.icon);
			progressDialog.setTitle(R.string.app_name);
			progressDialog.setMessage(applicationContext.getString(R.string.mssg_nowloading2));
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		}

		public void start() {
			// Returns early when a polling thread already exists or no loading was requested, so
			// repeated starts share one dialog.
			if (progressThread != null || !isLoading)
				return;
			else {
				progressDialog.show();
				progressThread = new Thread(this);
				progressThread.start();
			}
		}

		public void run() {
			while(isLoading){
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// The dialog is closed on the UI thread, where start runs too.
			handler.post(new Runnable() {
				@Override
				public void run() {
					cancel();
				}
			});
		}

		public void stop(){
			isLoading = false;
		}
		
		public void cancel(){
			if (progressThread != null) {
				progressThread = null;
				// A loading started again before this ran keeps the dialog for itself.
				if (isLoading) {
					start();
					return;
				}
				progressDialog.dismiss();
			}
			// Progress is reset even when no thread was active.
			progressDialog.setMax(0);    
			progressDialog.setProgress(0);
		}
	}

	public static loadingDialog loadingDialog;
	
	public static void initLoadingDialog(){
		loadingDialog = new loadingDialog();
	}
	
	/**
	 * The flag is set before start is called, because start returns at once while isLoading is
	 * false; initLoadingDialog must have run.
	 */
	public static void startLoadingDialog(){
		loadingDialog.isLoading = true;
		loadingDialog.start();
	}
	
	/**
	 * Only clears the flag; the dialog closes up to about 50 ms later through the polling thread.
	 */
	public static void endLoadingDialog(){
		loadingDialog.stop();
	}
	
	private static final String KEY_EVALUATIONFEC = "com.beldavan.moemoesweeper2.enddialog";
	
	/**
	 * Shows the rating dialog until its positive button is pressed once. That press adds 50 coins,
	 * sends an event, stores the flag and opens the app's store page. Closing the dialog any other
	 * way leaves the flag false, so the dialog appears again on the next call.
	 */
	public static void openEvaluationDialog(){
		//初回のみ
		SharedPreferences pref = applicationContext.getSharedPreferences(KEY_EVALUATIONFEC, Context.MODE_PRIVATE);
		boolean check = pref.getBoolean(KEY_EVALUATIONFEC, false);
		if(!check){
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cAct);
			alertDialogBuilder.setTitle("アイディア募集中!!");
			alertDialogBuilder.setMessage(R.string.mssg_rate);
			alertDialogBuilder.setPositiveButton(R.string.lbl_rate, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					GLGame.addCoin(50);
					analytics.trackEvent("ToEvaluation", "click", "HamsterLife" ,1);
					SharedPreferences pref = applicationContext.getSharedPreferences(KEY_EVALUATIONFEC, Context.MODE_PRIVATE);
					pref.edit().putBoolean(KEY_EVALUATIONFEC, true).commit();
					cAct.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.beldavan.namsterlife")));
					dialog.dismiss();
				}
			});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
	}
	
	public static boolean admobInFlg = false;
	public static boolean astrkInFlg = false;
	public static int asterFlg1 = 0, asterFlg2 = 0, asterFlg3 = 0;
	public static int astrAd1Sk = 100, astrAd2Sk = 100, astrAd3Sk = 100;
	public static boolean webFlg = false;
	public static int webSize = 0, webLink = 0, webBack = 0;
	public static String webUrl = "";
	public static boolean gfFlg = false;
	public static int gfType = 0;
	public static String gfMssg = "";
	public static String gfUrl = "";
	
	public static boolean endDialogFlg = false;
	public static int endDialog01 = 0;
	public static int endDialog02 = 0;
	public static int dialogIcon1 = 0;
	public static int dialogIcon2 = 0;
	public static int admobInpar = 0;
	
	/**
	 * Sends the device id and country code in a GET request and copies the reply's fields into the
	 * static flags in order. A missing key or bad reply throws and is printed. Fields from that
	 * key onward stay unchanged, while earlier ones keep their new values.
	 */
	public static void setAdOpenFlg() {
		RestWebServiceClient restWebServiceClient = new RestWebServiceClient(Constants.URL_POST_LOAD_ADMOB_FLG);
		Map<String, String> param = new HashMap<String, String>();
		param.put("device_id", String.valueOf(Util.getDeviceId()));
		param.put("country_code", String.valueOf(Util.getCountryCode()));
    	JSONObject json;
    	try {
    		String rt_st = restWebServiceClient.webGet("",param);
    		json = (JSONObject) new JSONTokener(rt_st).nextValue();
    		admobInFlg = json.getBoolean("admob_interstitial_flg");
    		astrkInFlg = json.getBoolean("astr_flg");
    		asterFlg1 = json.getInt("astr_ad1_no");
    		asterFlg2 = json.getInt("astr_ad2_no");
    		astrAd1Sk = json.getInt("astr_ad1_sk");
			astrAd2Sk = json.getInt("astr_ad2_sk");
			// The third skip value is fixed here and not read from the reply.
			astrAd3Sk = 100;
			gfFlg = json.getBoolean("gf_flg");
    		gfType = json.getInt("gf_type");
    		gfMssg = json.getString("gf_mssg");
    		gfMssg = new String(gfMssg.getBytes("UTF-8"),"UTF-8");
    		gfUrl = json.getString("gf_url");
    		endDialogFlg = json.getBoolean("end_sd_flg");
    		endDialog01 = json.getInt("end_sd_admob");
    		endDialog02 = json.getInt("end_sd_cyvenor");
    		dialogIcon1 = json.getInt("dialog_icon1");
    		dialogIcon2 = json.getInt("dialog_icon2");
			admobInpar = json.getInt("admob_interstitial_per");
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
	}
	/**
	 * Resets the ad and web fields to defaults that differ from their initializers: astrkInFlg
	 * becomes true and the skip values become 0. The gf and end-dialog fields are left untouched.
	 */
	public static void init() {
		admobInFlg = false;
		astrkInFlg = true;
		asterFlg1 = 0;
		asterFlg2 = 0;
		asterFlg3 = 0;
		astrAd1Sk = 0;
		astrAd2Sk = 0;
		astrAd3Sk = 0;
		webFlg = false;
		webSize = 0;
		webLink = 0;
		webBack = 0;
		webUrl = "";
		dialogFlg1 = false;
		dialogFlg2 = false;
		dialogFlg3 = false;
		dialogFlg4 = false;
	}
	/**
	 * Cleared by init together with the ad fields.
	 */
	public static boolean dialogFlg1 = false;
	public static boolean dialogFlg2 = false;
	public static boolean dialogFlg3 = false;
	public static boolean dialogFlg4 = false;
}
