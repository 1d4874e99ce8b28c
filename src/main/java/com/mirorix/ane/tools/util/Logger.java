/*
 * Writes debug messages to the Android log under tag "ane", only when the debug flag is on.
 */
package com.mirorix.ane.tools.util;

import android.util.Log;

import com.mirorix.pic.BuildFlags;

public final class Logger {
	public static void debug(String message) {
		if (BuildFlags.debugEnabled)
			Log.d("ane", message);
	}
}
