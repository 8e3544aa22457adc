/*
 * Starts a view intent for the URL from whichever screen is resumed. With none resumed, as while
 * the app is in the background, nothing opens.
 */
package com.app.controller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Opens web pages in the device's browser. */
public class WebManager {
	public void openUrl(String url) {
		Activity top = AccountManager.getInstance().getTopActivity();
		if (top != null) {
			top.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}
}
