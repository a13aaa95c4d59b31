/*
 * Stand-in for the offerwall SDK's settings (outside code): its preferences, its layouts looked
 * up by name in the app's resources, and the names of its server paths.
 */
package net.cyvenor.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class Const {
	public static SharedPreferences getPreferences() {
		return CyvenorFactory.activeActivity.getSharedPreferences("cyvenor", Context.MODE_PRIVATE);
	}

	public static int getProperLayoutId(String name) {
		Context context = CyvenorFactory.activeActivity;
		int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
		if (id == 0)
			throw new IllegalArgumentException("no layout " + name);
		return id;
	}

	public static String getUrl(String name) {
		return "offerwall/" + name + "/";
	}
}
