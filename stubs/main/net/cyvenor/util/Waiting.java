/*
 * Stand-in for the offerwall SDK's busy indicator (outside code): one spinner dialog at a time.
 */
package net.cyvenor.util;

import android.app.Activity;
import android.app.ProgressDialog;

public class Waiting {
	private static ProgressDialog dialog;

	public static void show(Activity activity) {
		dismiss();
		dialog = ProgressDialog.show(activity, null, "Loading…", true);
	}

	public static void dismiss() {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
		dialog = null;
	}
}
