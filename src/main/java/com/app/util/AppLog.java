/*
 * Thin wrappers over android.util.Log: info level under the fixed tag or a given tag, and debug
 * level under the fixed tag.
 */
package com.app.util;

import android.util.Log;

/** The app's log. */
public class AppLog {
	private static final String TAG = "app";

	public static void log(String msg) {
		Log.i(TAG, msg);
	}

	public static void log(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void debug(String msg) {
		Log.d(TAG, msg);
	}
}
