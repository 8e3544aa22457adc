/*
 * Static helpers that read display metrics from the given context's resources, plus one that
 * formats a millisecond time.
 */
package com.app.util;

import android.content.Context;
import android.text.format.DateFormat;

/** Screen measures and shown times. */
public class ScreenUtils {
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * Looks up the platform's status bar dimension by name; when the resource is absent the id is
	 * 0 and 0 is returned.
	 */
	public static int getStatusBarHeight(Context context) {
		int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
	}

	public static float dip2px(Context context, int dp) {
		// The result is not rounded: 15 dp at density 1.5 gives 22.5.
		return dp * context.getResources().getDisplayMetrics().density;
	}

	/** A time given in milliseconds since 1970, as the server sends it. */
	public static String formatTime(long millis) {
		// Formatted in the device's default time zone, on a 24-hour clock.
		return DateFormat.format("yyyy-MM-dd HH:mm", millis).toString();
	}
}
