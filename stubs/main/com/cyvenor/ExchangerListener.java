/*
 * Stand-in for the app-exchange SDK (ad service, not rebuilt).
 */
package com.cyvenor;

import android.app.Activity;

public interface ExchangerListener {
	void onStartWaiting(Activity activity);

	void onShow(Activity activity);

	void onShowNotPossible(Activity activity, int cause);

	void onDismiss(Activity activity, int cause);
}
