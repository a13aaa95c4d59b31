/*
 * Stand-in for the legacy AdMob banner (ad service, not rebuilt): a plain grey area that keeps
 * the ad's place; there is no ad network here, so a load fills nothing.
 */
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View implements Ad {
	public AdView(Activity activity, String adUnitId) {
		super(activity);
		setBackgroundColor(Color.LTGRAY);
	}

	public void loadAd(AdRequest adRequest) {
	}
}
