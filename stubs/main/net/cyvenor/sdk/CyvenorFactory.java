/*
 * Stand-in for the offerwall SDK's entry point (outside code). It holds the activity and user the
 * offerwall was opened for and its catalogue of offered apps (rows in the list's wire format:
 * id, name, points, price, summary, max count, download count, link), and records the views and
 * taps reported.
 */
package net.cyvenor.sdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CyvenorFactory {
	public static Activity activeActivity;
	public static AppInformation activeAppInformation;
	public static final List<String> catalogue = new ArrayList<String>(Arrays.asList(
			"1\tHamster Life\t100\tFree\tKeep hamsters in six cages\t1000\t0\thttps://play.google.com/store/apps/details?id=com.beldavan.namsterlife"));
	public static final List<String> reported = new ArrayList<String>();

	public static DaoApp getDaoApp(String appId) throws Exception {
		for (String row : catalogue) {
			String[] data = row.split("\t");
			if (data[0].equals(appId)) {
				DaoApp daoApp = new DaoApp();
				daoApp.setAppId(data[0]);
				daoApp.setAppName(data[1]);
				daoApp.setRewardPoint(Integer.parseInt(data[2]));
				daoApp.setPrice(data[3]);
				daoApp.setSummary(data[4]);
				daoApp.setAndroidUrl(data[7]);
				return daoApp;
			}
		}
		throw new Exception("unknown app " + appId);
	}

	public static void sendView(String appId) {
		reported.add("view " + appId);
	}

	public static void sendDownloadTap(DaoApp daoApp) {
		reported.add("tap " + daoApp.getAppId());
	}
}
