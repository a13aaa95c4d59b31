/*
 * Stand-in for the offerwall SDK's error dialog (outside code): an alert with the message; with
 * finish set, OK also closes the activity.
 */
package net.cyvenor.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class ErrorDialog implements Runnable {
	private final Activity activity;
	private final String message;
	private final boolean finish;

	public ErrorDialog(Activity activity, String message) {
		this(activity, message, false);
	}

	public ErrorDialog(Activity activity, String message, boolean finish) {
		this.activity = activity;
		this.message = message;
		this.finish = finish;
	}

	public void show() {
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if (finish)
							activity.finish();
					}
				}).show();
	}

	@Override
	public void run() {
		show();
	}
}
