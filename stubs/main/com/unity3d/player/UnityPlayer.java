/*
 * Stand-in for the Unity host (engine, not rebuilt): the activity it runs in, and the messages
 * sent to game objects, kept in order.
 */
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
	public static Activity currentActivity;
	public static final List<String> messages = new ArrayList<String>();

	public static void UnitySendMessage(String gameObject, String method, String message) {
		messages.add(gameObject + "." + method + "(" + message + ")");
	}
}
