/*
 * Shows a non-cancelable alert that explains a permission request before it is made. Its only
 * button passes the stored game object name and permission list to
 * RuntimePermissions.showPermissions, which starts the system request. The constructor's values
 * travel in the fragment's argument Bundle, and onCreateDialog reads them back into the fields
 * before it builds the dialog, so an instance recreated through the empty constructor still has
 * them.
 */
package com.beldavan.runtimepermissions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class DialogFragmentEx extends DialogFragment {

	private String gameObjectName;
	private String title;
	private String message;
	private String button;
	private List<String> permissions;

	public DialogFragmentEx() {
	}

	/**
	 * The list is copied into an ArrayList because the Bundle stores only ArrayList<String>. The
	 * permissions argument must be non-null, or the ArrayList constructor throws.
	 */
	public DialogFragmentEx(String gameObjectName, String title, String message, String button, List<String> permissions) {
		Bundle arguments = new Bundle();
		arguments.putString("gameObjectName", gameObjectName);
		arguments.putString("title", title);
		arguments.putString("message", message);
		arguments.putString("button", button);
		arguments.putStringArrayList("permissions", new ArrayList<String>(permissions));
		setArguments(arguments);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		gameObjectName = getArguments().getString("gameObjectName");
		title = getArguments().getString("title");
		message = getArguments().getString("message");
		button = getArguments().getString("button");
		permissions = getArguments().getStringArrayList("permissions");
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		// A null or empty title or message is skipped, so the dialog shows no blank header or
		// body.
		if (title != null && title.length() > 0) {
			builder.setTitle(title);
		}
		if (message != null && message.length() > 0) {
			builder.setMessage(message);
		}
		builder.setPositiveButton(button, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				RuntimePermissions.showPermissions(gameObjectName, permissions);
			}
		});

		// With cancelling off, the dialog can only be left through the button, which always goes
		// on to the permission request.
		this.setCancelable(false);

		return builder.create();
	}
}
