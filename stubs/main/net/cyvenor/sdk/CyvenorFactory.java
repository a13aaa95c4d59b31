/*
 * Stand-in for the offerwall SDK's entry point (outside code). It holds the activity and user the
 * offerwall was opened for and the apps it knows, and records the views and taps reported.
 */
package net.cyvenor.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CyvenorFactory {
	public static Activity activeActivity;
	public static AppInformation activeAppInformation;
	public static final Map<String, DaoApp> apps = new HashMap<String, DaoApp>();
	public static final List<String> reported = new ArrayList<String>();

	public static DaoApp getDaoApp(String appId) throws Exception {
		DaoApp daoApp = apps.get(appId);
		if (daoApp == null)
			throw new Exception("unknown app " + appId);
		return daoApp;
	}

	public static void sendView(String appId) {
		reported.add("view " + appId);
	}

	public static void sendDownloadTap(DaoApp daoApp) {
		reported.add("tap " + daoApp.getAppId());
	}
}
