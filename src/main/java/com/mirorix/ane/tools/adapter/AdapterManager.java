/*
 * Static holder for the current activity and screen adapter that other code reads back; each
 * getter returns null until its setter has run.
 */
package com.mirorix.ane.tools.adapter;

import android.app.Activity;

public final class AdapterManager {
	private static Activity activity;
	private static ScreenAdapter adapter;

	public static void setActivity(Activity activity) {
		AdapterManager.activity = activity;
	}

	public static Activity getActivity() {
		return activity;
	}

	public static void setAdapter(ScreenAdapter adapter) {
		AdapterManager.adapter = adapter;
	}

	public static ScreenAdapter getAdapter() {
		return adapter;
	}
}
