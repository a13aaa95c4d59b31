/*
 * Stand-in for the app-exchange SDK (ad service, not rebuilt): it has no applications to show,
 * so every full screen answers "not possible" with cause 0 (no application to display).
 */
package com.cyvenor;

import android.app.Activity;

public class Exchanger {
	public static final int CAUSE_NO_APPLICATION = 0;

	public static void start(Activity activity, String gid, boolean testMode) {
	}

	public static void showFullScreen(Activity activity, ExchangerListener listener, boolean testMode) {
		if (listener != null)
			listener.onShowNotPossible(activity, CAUSE_NO_APPLICATION);
	}

	public static void showFinishScreen(Activity activity, ExchangerListener listener, boolean testMode) {
		showFullScreen(activity, listener, testMode);
	}
}
