/*
 * Wraps an analytics tracker so callers can record page views and events, dispatching each hit at
 * once; when no tracker is supplied, every call does nothing.
 */
package com.torsaria.android.utility;

import android.content.Context;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;

public class Analytics{
	
	/**
	 * Starts the tracker with ID only when one is given; otherwise the field stays null.
	 */
	public Analytics(GoogleAnalyticsTracker tracker, Context context) {
		if (tracker != null) {
			this.tracker = tracker;
			this.tracker.start(ID, context);
		}
	}
	
	public void trackPageView(String pageView) {
		if (tracker != null) {
			tracker.trackPageView(pageView);
			tracker.dispatch();
		}
	}

	public void trackEvent(String category, String action, String label, int value) { 
		if (tracker != null) {
			tracker.trackEvent(category, action, label, value);
			tracker.dispatch();
		}
	}
	
	public static final String ID = "UA-XXXXXXXX-X";
	
	private GoogleAnalyticsTracker tracker;
}
