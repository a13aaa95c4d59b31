/*
 * Stand-in for the GameFeat reward-ad wall (ad service, not rebuilt): it has no offers and says so.
 */
package com.beldavan.rewardad;

import android.app.Activity;
import android.widget.Toast;

public class GameFeatAdManager {
	public static void loadBasicDesignVar(Activity activity) {
		Toast.makeText(activity, "No offers available", Toast.LENGTH_SHORT).show();
	}
}
