/*
 * Requests Android runtime permissions for Unity and reports the outcome to a named game object
 * through UnitySendMessage. requestPermissions runs on the UI thread and drops permissions that
 * are already granted. It then either shows DialogFragmentEx first or calls showPermissions
 * directly. showPermissions adds a hidden instance of this fragment, whose onCreate makes the
 * system request. onRequestPermissionsResult sends the joined results to Unity and removes the
 * fragment.
 */
package com.beldavan.runtimepermissions;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

public class RuntimePermissions extends Fragment {
	/**
	 * This code lets onRequestPermissionsResult tell this fragment's own request apart from any
	 * other result it receives.
	 */
	private static final int REQUEST_CODE = 0x99;
	private String gameObjectName;
	private List<String> permissions;

	public RuntimePermissions() {
	}

	/**
	 * The values are kept in the argument Bundle so that an instance recreated through the empty
	 * constructor can read them again in onCreate.
	 */
	public RuntimePermissions(String gameObjectName, List<String> permissions) {
		Bundle arguments = new Bundle();
		arguments.putString("gameObjectName", gameObjectName);
		arguments.putStringArrayList("permissions", new ArrayList<String>(permissions));
		setArguments(arguments);
	}

	// 未許可のパーミッションをリクエストする（useDialog なら先にダイアログを表示）
	public static void requestPermissions(boolean useDialog, String gameObjectName, String title, String message, String button, String permissionsRaw[]) {
		// The catch covers only failures while posting the Runnable. Exceptions thrown inside run
		// happen later on the UI thread and never reach it.
		try {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Below API 23 permissions are granted at install time, so Unity is told
					// everything is already granted without any check.
					if (Build.VERSION.SDK_INT < 23) {
						UnityPlayer.UnitySendMessage(gameObjectName, "OnAlreadyPermissionsRoot", "");
					} else {
						// A null result (null or empty input) and an empty list (all entries
						// granted or blank) both end in OnAlreadyPermissionsRoot.
						List<String> permissions = GetDeniedPermissions(permissionsRaw);
						if (permissions == null || permissions.size() == 0) {
							UnityPlayer.UnitySendMessage(gameObjectName, "OnAlreadyPermissionsRoot", "");
						} else {
							if (useDialog) {
								FragmentManager fragmentManager = UnityPlayer.currentActivity.getFragmentManager();
								DialogFragmentEx dialogFragmentEx = new DialogFragmentEx(gameObjectName, title, message, button, permissions);
								FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
								fragmentTransaction.add(dialogFragmentEx, "requestPermissions");
								// commitAllowingStateLoss lets the dialog be added even after the
								// activity has saved its state. The cost is that the transaction
								// can be lost when the activity is restored.
								fragmentTransaction.commitAllowingStateLoss();
							} else {
								showPermissions(gameObjectName, permissions);
							}
						}
					}
				}
			});
		}
		catch (Exception e) {
			e.printStackTrace();
			String es = e.toString();
			Log.i("RuntimePermissions.requestPermissions", "requestPermissions : " + es);
			UnityPlayer.UnitySendMessage(gameObjectName, "OnRequestPermissionsErrorRoot", es);
		}
	}

	/**
	 * Entries that are null or empty are dropped, and entries that are already granted are only
	 * logged. For example, with CAMERA granted, ["CAMERA", "", "RECORD_AUDIO"] returns
	 * ["RECORD_AUDIO"].
	 */
	private static List<String> GetDeniedPermissions(String permissionsRaw[]) {
		if (permissionsRaw == null || permissionsRaw.length == 0) {
			return null;
		}

		List<String> permissions = new ArrayList<String>();

		List<String> alreadyPermissions = new ArrayList<String>();
		for (String permissionRaw : permissionsRaw) {
			if (permissionRaw != null && permissionRaw.length() > 0) {
				if (UnityPlayer.currentActivity.checkSelfPermission(permissionRaw) == PackageManager.PERMISSION_GRANTED) {
					alreadyPermissions.add(permissionRaw);
				} else {
					permissions.add(permissionRaw);
				}
			}
		}

		if (alreadyPermissions.size() > 0) {
			Log.i("RuntimePermissions.GetDeniedPermissions", "already : " + join(";", alreadyPermissions));
		}

		return permissions;
	}

	/**
	 * The request is hosted in a fragment so that its result comes back to that fragment's
	 * onRequestPermissionsResult. A null or empty list sends OnNoPermissionsRoot instead.
	 */
	public static void showPermissions(String gameObjectName, List<String> permissions) {
		if (permissions == null || permissions.size() == 0) {
			UnityPlayer.UnitySendMessage(gameObjectName, "OnNoPermissionsRoot", "");
		} else {
			ViewGroup root = (ViewGroup) UnityPlayer.currentActivity.getWindow().getDecorView().findViewById(android.R.id.content);
			RuntimePermissions runtimePermissions = new RuntimePermissions(gameObjectName, permissions);
			FragmentManager fragmentManager = UnityPlayer.currentActivity.getFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.add(root.getId(), runtimePermissions);
			// The fragment has no UI of its own. onCreateView keeps the base behaviour, which
			// returns no view, and hiding it keeps it out of sight.
			fragmentTransaction.hide(runtimePermissions);
			fragmentTransaction.commitAllowingStateLoss();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		gameObjectName = getArguments().getString("gameObjectName");
		permissions = getArguments().getStringArrayList("permissions");

		// The request is made only on a fresh creation. A fragment restored from saved state skips
		// it, so the user is not prompted a second time.
		if (savedInstanceState == null)
			requestPermissions(toArray(permissions), REQUEST_CODE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		Log.i("RuntimePermissions.onRequestPermissionsResult", "requestCode : " + requestCode + ", permissions : " + join(";", permissions) + ", grantResults : " + join(";", grantResults));
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		try {
			// Only results carrying REQUEST_CODE go to Unity; other codes are just logged. The
			// fragment is removed in either case.
			if (requestCode == REQUEST_CODE) {
				// Each permission is paired with its grant code and the pairs are joined with ";".
				// For example, ["A","B"] with [0,-1] becomes "A,0;B,-1", where 0 means granted and
				// -1 means denied.
				String permissionResult = join(",", ";", permissions, grantResults);
				Log.i("RuntimePermissions.onRequestPermissionsResult", "permissionResult : " + permissionResult);
				UnityPlayer.UnitySendMessage(gameObjectName, "OnRequestPermissionsResultRoot", permissionResult);
			} else {
				Log.i("RuntimePermissions.onRequestPermissionsResult.requestCode", "requestCode : " + requestCode);
			}

			// Removing itself makes each hidden fragment serve exactly one request.
			FragmentManager fragmentManager = UnityPlayer.currentActivity.getFragmentManager();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.remove(this);
			fragmentTransaction.commitAllowingStateLoss();
		}
		catch (Exception e) {
			e.printStackTrace();
			String es = e.toString();
			Log.i("requestPermissions", "requestPermissions : " + es);
			UnityPlayer.UnitySendMessage(gameObjectName, "OnRequestPermissionsResultErrorRoot", es);
		}
	}

	/**
	 * Returns null for both a null list and an empty list, and the join overloads turn null into
	 * "".
	 */
	private static String[] toArray(List<String> list) {
		if (list == null) {
			return null;
		}
		int size = list.size();
		if (size == 0) {
			return null;
		}

		String[] array = new String[size];
		list.toArray(array);

		return array;
	}

	private static String join(String delim, List<String> list) {
		return join(delim, toArray(list));
	}

	private static String join(String delim, int... array) {
		if (array == null || array.length == 0) {
			return "";
		}

		String[] stringArray = new String[array.length];

		for (int i = 0, size = array.length; i < size; i++) {
			stringArray[i] = "" + array[i];
		}

		return join(delim, stringArray);
	}

	/**
	 * A single element is returned as it is. A null element is appended as the text "null" by
	 * StringBuilder.
	 */
	private static String join(String delim, String... array) {
		if (array == null || array.length == 0) {
			return "";
		}

		if (array.length == 1) {
			return array[0];
		}

		StringBuilder sb = new StringBuilder();

		boolean isFirst = true;
		for (String elem : array) {
			if (isFirst) {
				isFirst = false;
			} else {
				sb.append(delim);
			}
			sb.append(elem);
		}

		return sb.toString();
	}

	/**
	 * Returns "" if either delimiter is null or empty, if either array is null, or if the array
	 * lengths differ. Permissions with an empty name are skipped, which drops their grant codes as
	 * well.
	 */
	private static String join(String delim1, String delim2, String stringArray[], int intArray[]) {
		if (delim1 == null || delim1.length() == 0 || delim2 == null || delim2.length() == 0 || stringArray == null || intArray == null || stringArray.length != intArray.length) {
			return "";
		}

		List<String> list = new ArrayList<String>();

		for (int i = 0, size = stringArray.length; i < size; i++) {
			String stringElem = stringArray[i];
			int intElem = intArray[i];
			if (stringElem == null || stringElem.length() == 0) continue;
			// This calls the varargs String overload with two elements, which yields "name,code".
			list.add(join(delim1, stringElem, intElem + ""));
		}

		return join(delim2, list);
	}
}
