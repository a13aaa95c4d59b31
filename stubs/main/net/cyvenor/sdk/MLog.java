/*
 * Stand-in for the offerwall SDK's logger (outside code): writes to android.util.Log.
 */
package net.cyvenor.sdk;

import android.util.Log;

public class MLog {
	static final String TAG = "cyvenor";

	public static void d(String... parts) {
		Log.d(TAG, join(parts));
	}

	public static void e(String... parts) {
		Log.e(TAG, join(parts));
	}

	private static String join(String... parts) {
		StringBuilder sb = new StringBuilder();
		for (String part : parts)
			sb.append(sb.length() > 0 ? " " : "").append(part);
		return sb.toString();
	}
}
