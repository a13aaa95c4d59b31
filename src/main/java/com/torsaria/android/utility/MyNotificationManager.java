/*
 * Declares an Activity subclass holding an alarm manager, a preferences handle, and the preference
 * file name and last-access-time key constants.
 */
package com.torsaria.android.utility;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.SharedPreferences;

public class MyNotificationManager extends Activity {
	
	private AlarmManager am;
	private SharedPreferences notificationPref;
	
	public static final String NOTIFICATION_BAR_PREFERENCE = "notification_bar_pref";
	public static final String KEY_LAST_ACCESS_TIME = "key_last_access_time";
}
