package com.beldavan.runtimepermissions;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.List;

public class DialogFragmentEx extends DialogFragment {

	private String gameObjectName;
	private String title;
	private String message;
	private String button;
	private List<String> permissions;

	public DialogFragmentEx() {
	}

	public DialogFragmentEx(String gameObjectName, String title, String message, String button, List<String> permissions) {
		this.gameObjectName = gameObjectName;
		this.title = title;
		this.message = message;
		this.button = button;
		this.permissions = permissions;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		if (title != null && title != "") {
			builder.setTitle(title);
		}
		if (message != null && message != "") {
			builder.setMessage(message);
		}
		builder.setPositiveButton(button, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				RuntimePermissions.showPermissions(gameObjectName, permissions);
			}
		});

		this.setCancelable(false);

		return builder.create();
	}
}
