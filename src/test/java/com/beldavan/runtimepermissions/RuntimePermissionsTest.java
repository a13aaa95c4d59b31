/*
 * Robolectric test that a permission request with an explanation dialog survives activity
 * recreation at each step. It starts the request, recreates the activity, and clicks the dialog's
 * positive button on the new instance. It then recreates the activity again, finds the
 * RuntimePermissions fragment in the fragment manager and hands it a grant. The result is expected
 * in UnityPlayer's recorded messages.
 */
package com.beldavan.runtimepermissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RuntimePermissionsTest {
	/**
	 * setup() takes the activity through create, start and resume before any test runs.
	 */
	ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();

	/**
	 * Points UnityPlayer.currentActivity at the new instance after recreation and drains the main
	 * looper, so restored fragments and their dialogs are in place.
	 */
	void recreate() {
		controller.recreate();
		UnityPlayer.currentActivity = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theExplanationAndTheRequestOutliveARecreatedActivity() {
		UnityPlayer.currentActivity = controller.get();
		// Messages left over from earlier use are cleared, so the final contains check sees only
		// this request.
		UnityPlayer.messages.clear();
		RuntimePermissions.requestPermissions(true, "Camera", "Camera", "To take photos", "OK",
				new String[] { "android.permission.CAMERA" });
		shadowOf(Looper.getMainLooper()).idle();
		recreate();
		DialogFragmentEx explanation = (DialogFragmentEx) controller.get().getFragmentManager().findFragmentByTag("requestPermissions");
		AlertDialog dialog = (AlertDialog) explanation.getDialog();
		assertEquals("OK", String.valueOf(dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText()));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		recreate();
		RuntimePermissions request = null;
		for (Fragment fragment : controller.get().getFragmentManager().getFragments())
			if (fragment instanceof RuntimePermissions)
				request = (RuntimePermissions) fragment;
		request.onRequestPermissionsResult(0x99, new String[] { "android.permission.CAMERA" },
				new int[] { PackageManager.PERMISSION_GRANTED });
		// The trailing 0 is PERMISSION_GRANTED, passed on as the result.
		assertTrue(UnityPlayer.messages.toString(),
				UnityPlayer.messages.contains("Camera.OnRequestPermissionsResultRoot(android.permission.CAMERA,0)"));
	}
}
